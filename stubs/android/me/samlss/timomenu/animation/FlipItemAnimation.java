// Small stand-in for the me.samlss.timomenu library: flips a row's items into view one after another.
package me.samlss.timomenu.animation;

import android.view.View;

public class FlipItemAnimation {
    public static FlipItemAnimation create() {
        return new FlipItemAnimation();
    }

    public void start(View item, int index) {
        item.setRotationY(90);
        item.animate().rotationY(0).setStartDelay(index * 60L).setDuration(300).start();
    }
}
