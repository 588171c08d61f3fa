package net.garsavel.nannyservicewx.Moudel.News.bean;

/**
 * One home banner: its image file name and its title.
 */
public class HomeAdBean {

    private String images;
    private String title;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
