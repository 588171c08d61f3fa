// Small stand-in for the AndroidNavigation library: a tab's icon URI and title (the tab bar shows the title).
package com.navigation.androidx;

public class TabBarItem {
    final String iconUri;
    final String title;

    public TabBarItem(String iconUri, String title) {
        this.iconUri = iconUri;
        this.title = title;
    }
}
