/*
 * Displays a photo in a web view. It loads the URL passed in the launching intent's "photo" extra,
 * with JavaScript enabled.
 */
package com.ixvimex.officercsreports;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

public class WebViewForPhoto extends AppCompatActivity {


    WebView webView;
    String photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_for_photo);
        // Read once in onCreate, and this extra is the only source of the page the web view loads.
        photo=getIntent().getStringExtra("photo");

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(this.photo);
    }
}
