/*
 * Reads the "title" and "url" extras from the launching intent, puts the title into a text view,
 * and loads the URL into a WebView.
 */
package net.garsavel.nannyservicewx.Moudel.User.ui.view;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import net.garsavel.nannyservicewx.R;

/**
 * 协议页面:显示传入的title和url
 */
public class Protocol extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or both lookups would find no views.
        setContentView(R.layout.activity_protocol);
        ((TextView) findViewById(R.id.protocol_title)).setText(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.protocol_web)).loadUrl(getIntent().getStringExtra("url"));
    }
}
