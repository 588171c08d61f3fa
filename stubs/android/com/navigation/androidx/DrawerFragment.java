// Small stand-in for the AndroidNavigation library: a content page with a side menu in an androidx DrawerLayout.
package com.navigation.androidx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

public class DrawerFragment extends AwesomeFragment {
    private static final int CONTENT = android.R.id.primary;
    private static final int MENU = android.R.id.list_container;
    private AwesomeFragment menuFragment;
    private AwesomeFragment contentFragment;
    private int maxDrawerWidth = 280;
    private DrawerLayout drawerLayout;

    public void setMenuFragment(AwesomeFragment fragment) {
        menuFragment = fragment;
    }

    public void setContentFragment(AwesomeFragment fragment) {
        contentFragment = fragment;
    }

    public AwesomeFragment getContentFragment() {
        return contentFragment;
    }

    public void setMaxDrawerWidth(int dp) {
        maxDrawerWidth = dp;
    }

    public void closeMenu() {
        if (drawerLayout != null) drawerLayout.closeDrawer(Gravity.START);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(CONTENT, contentFragment).add(MENU, menuFragment).commit();
        } else {
            contentFragment = (AwesomeFragment) getChildFragmentManager().findFragmentById(CONTENT);
            menuFragment = (AwesomeFragment) getChildFragmentManager().findFragmentById(MENU);
            maxDrawerWidth = savedInstanceState.getInt("maxDrawerWidth");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("maxDrawerWidth", maxDrawerWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        drawerLayout = new DrawerLayout(requireContext());
        FrameLayout content = new FrameLayout(requireContext());
        content.setId(CONTENT);
        drawerLayout.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout menu = new FrameLayout(requireContext());
        menu.setId(MENU);
        menu.setBackgroundColor(0xFFFFFFFF);
        menu.setClickable(true);
        int width = Math.round(maxDrawerWidth * getResources().getDisplayMetrics().density);
        drawerLayout.addView(menu, new DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        return drawerLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        drawerLayout = null;
    }

    @Override
    boolean handleBack() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            closeMenu();
            return true;
        }
        return contentFragment != null && contentFragment.handleBack();
    }
}
