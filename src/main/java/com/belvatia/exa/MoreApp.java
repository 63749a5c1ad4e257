/*
 * Shows a fixed app-store developer page in a WebView with JavaScript on and zoom off, under an
 * action bar with an up arrow.
 */
package com.belvatia.exa;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class MoreApp extends AppCompatActivity {
    WebView moreApp;
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_app);
        // Both calls dereference getSupportActionBar directly, so the theme must supply an action
        // bar.
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // R.id.about in more_app must be a WebView, or this assignment throws.
        moreApp = findViewById(R.id.about);
        moreApp.getSettings().setJavaScriptEnabled(true);
        moreApp.getSettings().setPluginState(WebSettings.PluginState.ON);
        moreApp.getSettings().setSupportZoom(false);
        moreApp.getSettings().setBuiltInZoomControls(false);
        moreApp.getSettings().setSupportMultipleWindows(true);
        // With no WebViewClient set, link taps follow WebView defaults.
        moreApp.loadUrl("https://play.google.com/store/apps/developer?id=ExampleStudio&hl=in");
    }
}
