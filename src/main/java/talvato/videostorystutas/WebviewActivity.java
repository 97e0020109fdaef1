/*
 * Shows the page at AppConfig.privacyPolicyUrl in a WebView with JavaScript on. Web links stay
 * inside the WebView, other link schemes go to outside apps, and load errors appear as toasts.
 * Pressing back closes the screen at once.
 */
package talvato.videostorystutas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import unnamed.AppConfig;
import unnamed.BaseActivity;

public class WebviewActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        webView = (WebView) findViewById(R.id.wvPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, and scripts opening windows without a user tap, are both allowed for the
        // loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http and https stay in the WebView; any other scheme is handed to the
                // system as ACTION_VIEW, with a toast when nothing handles it.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    try {
                        startActivity(i);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(WebviewActivity.this, "No App Found to Open this Link", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(WebviewActivity.this, description, Toast.LENGTH_SHORT).show();
            }
        });
        // Loading starts only after the client above is set, so link handling applies from the
        // very first page.
        webView.loadUrl(AppConfig.privacyPolicyUrl);
    }
    @Override
    public void onBackPressed() {
        // Back finishes the screen even when the WebView has pages it could go back to.
        finish();
    }
}
