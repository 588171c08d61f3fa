/*
 * Minimal activity on the navigation library's AwesomeActivity that only runs the init() hook
 * after base creation.
 */
package net.garsavel.nannyservicewx.Moudel.CoreUI.activity;

import android.content.Context;
import android.os.Bundle;

import com.navigation.androidx.AwesomeActivity;

import net.garsavel.nannyservicewx.App;

public class RemoteActivity extends AwesomeActivity {
    static final Context context = App.getContext();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }


    /**
     * Empty hook; subclasses can override it.
     */
    public void init() {
    }
}
