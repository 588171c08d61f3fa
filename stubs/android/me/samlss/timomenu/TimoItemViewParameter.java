// Small stand-in for the me.samlss.timomenu library: what one menu item shows (its text) and its width.
package me.samlss.timomenu;

public class TimoItemViewParameter {
    public final int width;
    public final int textRes;

    public TimoItemViewParameter(int width, int textRes) {
        this.width = width;
        this.textRes = textRes;
    }
}
