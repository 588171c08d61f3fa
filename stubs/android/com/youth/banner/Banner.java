// Small stand-in for the com.youth.banner library: a view that shows the images it is given in
// turn through its ImageLoader, each with its number and, in style 3, its title.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's Banner pages its images in a ViewPager the user can swipe; this stub swaps one
 * ImageView's picture on a timer and takes no touch input.
 */
public class Banner extends FrameLayout implements Runnable {
    private final ImageView image;
    private final TextView title;
    private ImageLoader imageLoader;
    private int bannerStyle;
    private int delayTime = 2000;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int current;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x66000000);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * The library's setters and start return the Banner so that calls can be chained; in this stub
     * they return nothing, so each call must be its own statement.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setBannerTitles(List<String> titles) {
        this.titles = titles;
    }

    public void start() {
        removeCallbacks(this);
        current = -1;
        run();
    }

    /** Shows the next image and, with more than one, plans the one after it. */
    @Override
    public void run() {
        if (images.isEmpty()) {
            return;
        }
        current = (current + 1) % images.size();
        imageLoader.displayImage(getContext(), images.get(current), image);
        String number = (current + 1) + "/" + images.size();
        title.setText(bannerStyle == 3 && current < titles.size() ? titles.get(current) + "    " + number : number);
        if (images.size() > 1) {
            postDelayed(this, delayTime);
        }
    }
}
