// Small stand-in for the AndroidNavigation library: a page that knows its title and toolbar button, finds its
// navigation/tab/drawer containers, presents pages for a result and hears onViewAppear each time it shows.
package com.navigation.androidx;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class AwesomeFragment extends Fragment {
    CharSequence title;
    ToolbarButtonItem rightBarButtonItem;
    TabBarItem tabBarItem;
    AwesomeFragment presentingFragment;
    int requestCode;
    int resultCode = Activity.RESULT_CANCELED;
    Bundle resultData;

    protected void onViewAppear() {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey("tabTitle")) {
            tabBarItem = new TabBarItem(savedInstanceState.getString("tabIcon"), savedInstanceState.getString("tabTitle"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (tabBarItem != null) {
            outState.putString("tabIcon", tabBarItem.iconUri);
            outState.putString("tabTitle", tabBarItem.title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPageVisible()) onViewAppear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) appearTree();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) appearTree();
    }

    void appearTree() {
        if (!isPageVisible()) return;
        onViewAppear();
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof AwesomeFragment) ((AwesomeFragment) child).appearTree();
        }
    }

    boolean isPageVisible() {
        if (!isResumed() || isHidden() || !getUserVisibleHint()) return false;
        Fragment parent = getParentFragment();
        if (parent instanceof AwesomeFragment) {
            return ((AwesomeFragment) parent).isPageVisible() && ((AwesomeFragment) parent).showsChild(this);
        }
        if (parent != null) return !parent.isHidden();
        return !(getActivity() instanceof AwesomeActivity) || ((AwesomeActivity) getActivity()).isTopLayer(this);
    }

    boolean showsChild(AwesomeFragment child) {
        return true;
    }

    boolean handleBack() {
        return false;
    }

    private <T> T findUp(Class<T> type) {
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    public NavigationFragment getNavigationFragment() {
        return findUp(NavigationFragment.class);
    }

    public TabBarFragment getTabBarFragment() {
        return findUp(TabBarFragment.class);
    }

    public DrawerFragment getDrawerFragment() {
        return findUp(DrawerFragment.class);
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        refreshToolbar();
    }

    public void setTitle(int resId) {
        setTitle(getString(resId));
    }

    public void setRightBarButtonItem(ToolbarButtonItem item) {
        rightBarButtonItem = item;
        refreshToolbar();
    }

    public void setTabBarItem(TabBarItem item) {
        tabBarItem = item;
    }

    private void refreshToolbar() {
        NavigationFragment navigation = findUp(NavigationFragment.class);
        if (navigation != null) navigation.refreshToolbar();
    }

    public void presentFragment(AwesomeFragment fragment, int requestCode) {
        fragment.presentingFragment = this;
        fragment.requestCode = requestCode;
        ((AwesomeActivity) requireActivity()).presentLayer(fragment);
    }

    private AwesomeFragment layer() {
        AwesomeFragment layer = this;
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f instanceof AwesomeFragment) layer = (AwesomeFragment) f;
        }
        return layer;
    }

    public void setResult(int resultCode, Bundle data) {
        AwesomeFragment layer = layer();
        layer.resultCode = resultCode;
        layer.resultData = data;
    }

    public void dismissFragment() {
        ((AwesomeActivity) requireActivity()).dismissLayer(layer());
    }
}
