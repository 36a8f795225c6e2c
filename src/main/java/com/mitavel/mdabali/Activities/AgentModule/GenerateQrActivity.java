/*
 * Builds a QR code from the customer's entries: a transaction type picked from chips, the account
 * prefilled from stored account numbers, amount, description and a source of fund loaded from the
 * server. generate checks the fields, puts them with the signed-in user's mobile into a JSON
 * object, draws its text as a QR image and scrolls to it. The fund sources load once in onCreate,
 * so generate refuses to run until that load has filled the spinner.
 */
package com.mitavel.mdabali.Activities.AgentModule;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.WriterException;
import com.mitavel.mdabali.Activities.AgentModule.Model.FundSourceResponse.FundSourceResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.databinding.ActivityGenerateQrBinding;

import java.util.ArrayList;
import java.util.List;

import androidmads.library.qrgenearator.QRGEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * A customer's QR for an agent (dashboard tile): source of fund (from the bank), account, amount,
 * description and transaction type. Generate shows the QR that the agent's scanner
 * (ScanQrByAgentActivity) reads: these fields as JSON text, with the customer's mobile number.
 */
public class GenerateQrActivity extends BaseActivity {
    ActivityGenerateQrBinding binding;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_generate_qr);
        progressDialog = new TransparentProgressDialog(this);
        binding.generateQrBackBtn.setOnClickListener(v -> onBackPressed());
        // The history icon in this layout is hidden on this screen.
        binding.historyIcon.setVisibility(View.GONE);
        // One checkable chip per entry in agent_qr_transaction_types, each with a generated id so
        // getCheckedChipId can find it.
        for (String type : getResources().getStringArray(R.array.agent_qr_transaction_types)) {
            Chip chip = new Chip(this);
            chip.setId(View.generateViewId());
            chip.setText(type);
            chip.setCheckable(true);
            binding.tranTypeChipGroup.addView(chip);
        }
        binding.tranTypeChipGroup.setSingleSelection(true);
        // Single selection with a required choice and the first chip checked below, so a chip
        // stays checked for generate to read.
        binding.tranTypeChipGroup.setSelectionRequired(true);
        binding.tranTypeChipGroup.check(binding.tranTypeChipGroup.getChildAt(0).getId());
        // The stored value is a JSON list of account numbers; the first one prefills the field,
        // and a missing key gives null and leaves the field empty.
        List<String> accounts = new Gson().fromJson(getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("accNumKey", null),
                new TypeToken<ArrayList<String>>() {
                }.getType());
        if (accounts != null && !accounts.isEmpty()) {
            binding.accountNumEdt.setText(accounts.get(0));
        }
        binding.generateQrBtn.setOnClickListener(v -> generate());
        fetchFundSources();
    }

    private void fetchFundSources() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            // The common agent body is all this call sends.
            object = AgentSettlementActivity.request(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().getFundSource(AgentSettlementActivity.URL + "getFundSource", AgentSettlementActivity.encode(object))
                .enqueue(new Callback<FundSourceResponse>() {
                    @Override
                    public void onResponse(Response<FundSourceResponse> response) {
                        progressDialog.dismiss();
                        FundSourceResponse body = response.body();
                        if (body == null) {
                            new CustomToastNew(GenerateQrActivity.this).showErrorToast("Server/Network Issue");
                        } else if ("success".equals(body.getStatus())) {
                            List<String> names = new ArrayList<>();
                            // Spinner entries keep the response's order and show only the name.
                            for (FundSourceResponse.Data source : body.getData()) {
                                names.add(source.getName());
                            }
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(GenerateQrActivity.this, android.R.layout.simple_spinner_item, names);
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            binding.sourceOfFundSpinner.setAdapter(adapter);
                        } else {
                            new CustomToastNew(GenerateQrActivity.this).showErrorToast(body.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        progressDialog.dismiss();
                        new CustomToastNew(GenerateQrActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    private void generate() {
        String amount = binding.amountEdt.getText().toString().trim();
        String account = binding.accountNumEdt.getText().toString().trim();
        // Amount is checked first so it gets its own message; the remaining checks share one.
        if (amount.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please enter amount");
            return;
        }
        // getSelectedItem is null while the fund source list has not loaded or came back empty.
        if (account.isEmpty() || binding.sourceOfFundSpinner.getSelectedItem() == null) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        // The activity-wide lookup works because each chip has a unique generated id.
        Chip type = findViewById(binding.tranTypeChipGroup.getCheckedChipId());
        try {
            JSONObject qr = new JSONObject();
            qr.put("mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            qr.put("account_no", account);
            qr.put("amount", amount);
            qr.put("description", binding.fieldDescription.getText().toString().trim());
            qr.put("transaction_type", type.getText().toString());
            qr.put("source_of_fund", binding.sourceOfFundSpinner.getSelectedItem().toString());
            // The JSON text becomes the QR content with TEXT_TYPE and a size of 500.
            binding.qrIv.setImageBitmap(new QRGEncoder(qr.toString(), null, "TEXT_TYPE", 500).encodeAsBitmap());
        } catch (JSONException | WriterException e) {
            new CustomToastNew(this).showErrorToast("Please try again");
            return;
        }
        binding.qrIv.setVisibility(View.VISIBLE);
        binding.qrPlaceHolder.setVisibility(View.GONE);
        binding.qrPlaceHolderText.setVisibility(View.GONE);
        // Posting runs the scroll after layout, when the newly visible qrIv has its final top
        // position.
        binding.scrollView.post(() -> binding.scrollView.scrollTo(0, binding.qrIv.getTop()));
    }
}
