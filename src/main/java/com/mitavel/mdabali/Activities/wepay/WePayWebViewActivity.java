/*
 * Shows the payment page from the payment_url extra inside the app and reports RESULT_OK to the
 * activity that opened it.
 */
package com.mitavel.mdabali.Activities.wepay;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityWePayWebViewBinding;

/** WePay's payment page (extra "payment_url"); going back returns to WePay, which checks the payment's status. */
public class WePayWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWePayWebViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_we_pay_web_view);
        binding.backBtn.setOnClickListener(v -> onBackPressed());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("payment_url"));
        // Set in onCreate, so the result is already in place however the user leaves the page.
        setResult(RESULT_OK);
    }
}
