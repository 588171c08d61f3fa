// Small stand-in for the AndroidNavigation library: a toolbar over a stack of pages (push, pop, replace).
package com.navigation.androidx;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class NavigationFragment extends AwesomeFragment {
    private static final int CONTENT = android.R.id.widget_frame;
    private final List<AwesomeFragment> stack = new ArrayList<>();
    private AwesomeToolbar toolbar;

    public void setRootFragment(AwesomeFragment fragment) {
        stack.clear();
        stack.add(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            if (!stack.isEmpty()) getChildFragmentManager().beginTransaction().add(CONTENT, stack.get(0)).commit();
            return;
        }
        stack.clear();
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof AwesomeFragment) stack.add((AwesomeFragment) f);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new AwesomeToolbar(requireContext());
        if (getActivity() instanceof AwesomeActivity) toolbar.setTitleGravity(((AwesomeActivity) getActivity()).style.titleGravity);
        int height = Math.round(56 * getResources().getDisplayMetrics().density);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        FrameLayout content = new FrameLayout(requireContext());
        content.setId(CONTENT);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        refreshToolbar();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        toolbar = null;
    }

    private AwesomeFragment top() {
        return stack.get(stack.size() - 1);
    }

    @Override
    boolean showsChild(AwesomeFragment child) {
        return !stack.isEmpty() && top() == child;
    }

    void refreshToolbar() {
        if (toolbar == null || stack.isEmpty()) return;
        AwesomeFragment top = top();
        toolbar.setTitle(top.title);
        toolbar.setRightButton(top.rightBarButtonItem);
        boolean presented = getActivity() instanceof AwesomeActivity && ((AwesomeActivity) getActivity()).layerIndex(this) > 0;
        toolbar.setBackListener(stack.size() > 1 || presented ? v -> {
            if (!handleBack()) ((AwesomeActivity) requireActivity()).cancelLayer(this);
        } : null);
    }

    public void pushFragment(AwesomeFragment fragment) {
        AwesomeFragment top = top();
        stack.add(fragment);
        getChildFragmentManager().beginTransaction().hide(top).add(CONTENT, fragment).commit();
        refreshToolbar();
    }

    public void popFragment() {
        if (stack.size() < 2) return;
        AwesomeFragment top = stack.remove(stack.size() - 1);
        getChildFragmentManager().beginTransaction().remove(top).show(top()).commit();
        refreshToolbar();
    }

    public void replaceFragment(AwesomeFragment fragment) {
        AwesomeFragment top = stack.remove(stack.size() - 1);
        stack.add(fragment);
        getChildFragmentManager().beginTransaction().remove(top).add(CONTENT, fragment).commit();
        refreshToolbar();
    }

    @Override
    boolean handleBack() {
        if (stack.size() < 2) return false;
        popFragment();
        return true;
    }
}
