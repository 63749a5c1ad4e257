/*
 * Opens a SoundCloud search in an in-app WebView for the name received in the id extra, after a
 * fixed search prefix.
 */
package com.belvatia.exa;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.AdView;

public class BelvaTiaWebView extends AppCompatActivity {
    WebView belvaTia;
    AdView belvaTiaBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pisa_music_web);
        Bundle bundle = getIntent().getExtras();
        // Despite its key, this holds the row's name, as PisaPlayerMusic sends it.
        String id = bundle.getString("id");

        belvaTia = findViewById(R.id.pisaWeb);
        belvaTia.getSettings().setJavaScriptEnabled(true);
        belvaTia.getSettings().setPluginState(WebSettings.PluginState.ON);
        belvaTia.getSettings().setSupportZoom(false);
        belvaTia.getSettings().setBuiltInZoomControls(false);
        belvaTia.getSettings().setSupportMultipleWindows(true);
        // A plain WebViewClient keeps followed links in this WebView.
        belvaTia.setWebViewClient(new WebViewClient());
        // Only the name is encoded; the prefix goes in as written.
        belvaTia.loadUrl("https://soundcloud.com/search?q=Maluma - " + Uri.encode(id));

    }
}
