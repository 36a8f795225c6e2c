/*
 * Runs a camera QR scanner that is tied to the activity lifecycle. onResume registers this
 * activity as the result handler and starts the camera, and onPause stops it, so the camera is
 * held only while the screen is in front. Each decoded code starts the details screen with its
 * text under "qr_data". The flash button toggles the torch on the same scanner view.
 */
package com.mitavel.mdabali.Activities.AgentModule;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.zxing.Result;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityScanQrByAgentBinding;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * The agent scans a customer's QR (dashboard tile); the scanned text goes on to the customer
 * details screen.
 */
public class ScanQrByAgentActivity extends BaseActivity implements ZXingScannerView.ResultHandler {
    ActivityScanQrByAgentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_qr_by_agent);
        binding.agentScannerBackBtn.setOnClickListener(v -> onBackPressed());
        binding.flashBtn.setOnClickListener(v -> binding.agentScanner.toggleFlash());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is registered before the camera starts, so the first decoded frame already
        // has a receiver.
        binding.agentScanner.setResultHandler(this);
        binding.agentScanner.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.agentScanner.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        // The camera preview is not resumed here. Returning to this screen runs onResume, which
        // starts the camera again.
        startActivity(new Intent(this, CustomerDetailsActivity.class).putExtra("qr_data", result.getText()));
    }
}
