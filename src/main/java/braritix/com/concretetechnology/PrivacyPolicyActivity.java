package braritix.com.concretetechnology;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/** Opened from the drawer's Privacy Policy item, only when online; shows the policy page. */
public class PrivacyPolicyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        WebView webView = findViewById(R.id.privacy_policy_webview);
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
