// Small stand-in for the me.samlss.timomenu library: told when the menu shows and when it closes.
package me.samlss.timomenu.interfaces;

public interface TimoMenuListener {
    void onShow();

    void onDismiss();
}
