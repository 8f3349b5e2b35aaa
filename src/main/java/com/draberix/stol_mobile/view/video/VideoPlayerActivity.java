package com.draberix.stol_mobile.view.video;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Full-screen video player: a WebView that opens the video's embed page or stream from
 * DATA.URL_CONTENT, sending DATA.URL_REFERER, the article page the video sits in, as the referer.
 * No player SDK is used, so DATA_VIDEO_ADS, which asks for pre-rolls, has no ad player to go to;
 * the ad stand-ins deliver none anyway.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    /**
     * Created in onCreate before any early finish, so onResume, onPause and onDestroy can always
     * reach it.
     */
    protected WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // The embed pages need JavaScript and DOM storage to run their players.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Lets the video start on load, without waiting for a tap.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        // With a WebViewClient set, the pages the player navigates to open in this WebView instead
        // of a browser app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        Intent intent = getIntent();
        String url = getVideoUrl(intent.getStringExtra("com.draberix.stol.DATA.URL_CONTENT"));
        // Without content there is nothing to play, so the screen closes at once.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        Map<String, String> headers = new HashMap<>();
        String referer = intent.getStringExtra("com.draberix.stol.DATA.URL_REFERER");
        // An empty referer is left out, so the WebView sends its own default.
        if (!TextUtils.isEmpty(referer)) {
            headers.put("Referer", referer);
        }
        webView.loadUrl(url, headers);
    }

    /**
     * The page to open for the intent's content; here the content is that page itself.
     */
    protected String getVideoUrl(String content) {
        return content;
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing the WebView stops the playback while the screen is hidden.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView releases its page and media when the screen ends.
        webView.destroy();
        super.onDestroy();
    }
}
