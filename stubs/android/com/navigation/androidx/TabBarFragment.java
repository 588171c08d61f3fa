// Small stand-in for the AndroidNavigation library: pages switched by a bottom bar of text tabs.
package com.navigation.androidx;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabBarFragment extends AwesomeFragment {
    private static final int CONTENT = android.R.id.tabcontent;
    private final List<AwesomeFragment> children = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private int selected;

    public void setChildFragments(AwesomeFragment... fragments) {
        children.clear();
        children.addAll(Arrays.asList(fragments));
    }

    public AwesomeFragment getSelectedFragment() {
        return children.get(selected);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (AwesomeFragment child : children) {
                transaction.add(CONTENT, child);
                if (child != children.get(selected)) transaction.hide(child);
            }
            transaction.commit();
            return;
        }
        selected = savedInstanceState.getInt("selected");
        children.clear();
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof AwesomeFragment) children.add((AwesomeFragment) f);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected", selected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout content = new FrameLayout(requireContext());
        content.setId(CONTENT);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(0xFFF7F7F7);
        int height = Math.round(50 * getResources().getDisplayMetrics().density);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        tabs.clear();
        for (int i = 0; i < children.size(); i++) {
            TabBarItem item = children.get(i).tabBarItem;
            TextView tab = new TextView(requireContext());
            // The library's tab bar also draws each tab's icon; this stub ignores the item's
            // iconUri and shows only the title text.
            tab.setText(item == null ? "" : item.title);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> setSelectedIndex(index));
            bar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            tabs.add(tab);
        }
        paintTabs();
        return root;
    }

    private void paintTabs() {
        TypedValue primary = new TypedValue();
        requireContext().getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        for (int i = 0; i < tabs.size(); i++) tabs.get(i).setTextColor(i == selected ? primary.data : 0xFF888888);
    }

    void setSelectedIndex(int index) {
        if (index == selected) return;
        AwesomeFragment old = children.get(selected);
        selected = index;
        getChildFragmentManager().beginTransaction().hide(old).show(children.get(index)).commit();
        paintTabs();
    }

    @Override
    boolean showsChild(AwesomeFragment child) {
        return !children.isEmpty() && getSelectedFragment() == child;
    }

    @Override
    boolean handleBack() {
        return !children.isEmpty() && getSelectedFragment().handleBack();
    }
}
