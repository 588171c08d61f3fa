// Small stand-in for the AndroidNavigation library: an activity that shows a root page in android.R.id.content,
// presents pages over it for a result, and lets system Back pop a stack or close a presented page.
package com.navigation.androidx;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AwesomeActivity extends AppCompatActivity {
    final Style style = new Style();
    private final List<AwesomeFragment> layers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCustomStyle(style);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof AwesomeFragment && f.getId() == android.R.id.content) layers.add((AwesomeFragment) f);
        }
    }

    protected void onCustomStyle(Style style) {
    }

    public void setStatusBarTranslucent(boolean translucent) {
        if (translucent) getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void setActivityRootFragment(AwesomeFragment fragment) {
        layers.clear();
        layers.add(fragment);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    int layerIndex(AwesomeFragment fragment) {
        return layers.indexOf(fragment);
    }

    boolean isTopLayer(AwesomeFragment fragment) {
        return layers.isEmpty() || layers.get(layers.size() - 1) == fragment;
    }

    void presentLayer(AwesomeFragment fragment) {
        AwesomeFragment below = layers.get(layers.size() - 1);
        layers.add(fragment);
        getSupportFragmentManager().beginTransaction().hide(below).add(android.R.id.content, fragment).commit();
    }

    void dismissLayer(AwesomeFragment fragment) {
        int index = layers.indexOf(fragment);
        if (index < 1) return;
        layers.remove(index);
        getSupportFragmentManager().beginTransaction().remove(fragment).show(layers.get(layers.size() - 1)).commit();
        if (fragment.presentingFragment != null) {
            fragment.presentingFragment.onFragmentResult(fragment.requestCode, fragment.resultCode, fragment.resultData);
        }
    }

    void cancelLayer(AwesomeFragment fragment) {
        fragment.resultCode = Activity.RESULT_CANCELED;
        fragment.resultData = null;
        dismissLayer(fragment);
    }

    @Override
    public void onBackPressed() {
        if (!layers.isEmpty()) {
            AwesomeFragment top = layers.get(layers.size() - 1);
            if (top.handleBack()) return;
            if (layers.size() > 1) {
                cancelLayer(top);
                return;
            }
        }
        super.onBackPressed();
    }
}
