/*
 * Loads the agent's settlement account, its balance and the institution's bank accounts from the
 * server, lets the agent fill in a settlement request, and sends it only after a PIN dialog
 * returns a PIN and access code. fetchSettlementData fills the shared fields settlementAccount,
 * balance and banks, which submit checks and onPinEntered reads. A successful submission clears
 * part of the form and calls fetchSettlementData again, so the balance shown is reloaded. An image
 * picked through the upload sheet is held as base64 JPEG text in document and sent in the same
 * request. The static request and encode helpers build and wrap the body that the history and QR
 * screens send too.
 */
package com.mitavel.mdabali.Activities.AgentModule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentFundSettlementResponse.AgentFundSettlementResponse;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementResponse.AgentSettlementResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementBinding;
import com.mitavel.mdabali.databinding.UploadDocumentLayoutBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * The agent's settlement request (dashboard tile): the settlement account and its balance and the
 * institution's bank accounts come from the bank; the agent types its own bank, account, amount
 * and description, may attach a document, and submits with the PIN. The history icon opens the
 * agent's requests.
 */
public class AgentSettlementActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {
    /**
     * Base address shared by the agent calls here and in the history and QR screens; each call
     * appends its own endpoint name to it.
     */
    static final String URL = "https://coop-server.example/mobilebanking/api/v2/";
    /**
     * Request code that ties the gallery pick started in showUploadSheet to its result in
     * onActivityResult.
     */
    private static final int PICK_DOCUMENT = 41;

    ActivityAgentSettlementBinding binding;
    TransparentProgressDialog progressDialog;
    BottomSheetDialog uploadSheet;
    /**
     * Starts empty so submit rejects a request until the server's list arrives; it is replaced on
     * each successful load and indexed by the institution spinner's position, so its order must
     * match the spinner's adapter.
     */
    List<AgentSettlementResponse.InstitutionBank> banks = new ArrayList<>();
    String settlementAccount;
    /**
     * Null until the first successful load; submit stops while it is null and otherwise compares
     * the typed amount against it.
     */
    BigDecimal balance;
    /**
     * Base64 text of the attached image, or empty when none is attached; it is sent as it stands
     * in the document field.
     */
    String document = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_settlement);
        progressDialog = new TransparentProgressDialog(this);
        binding.settlementBackBtn.setOnClickListener(v -> onBackPressed());
        binding.buttonSettlementHistory.setOnClickListener(v -> startActivity(new Intent(this, AgentSettlementHistoryActivity.class)));
        binding.reqMobileBankingUploadBtn.setOnClickListener(v -> showUploadSheet());
        // The remove button clears both the preview and the stored base64 text.
        binding.closeBtn.setOnClickListener(v -> showDocument(null, ""));
        binding.institutionalBankSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner's positions line up with banks because the adapter's names are built
                // from that same list in the same order.
                binding.institutionalBankAcEdit.setText(banks.get(position).getAccountNumber());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.submitBtn.setOnClickListener(v -> submit());
        fetchSettlementData();
    }

    /** The fields every agent request carries, as the app's other requests do. */
    public static JSONObject request(Context context) throws JSONException {
        JSONObject object = new JSONObject();
        object.put("cooperativeID", context.getResources().getString(R.string.COOPERATIVE_ID));
        object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
        // The IMEI key carries the value returned by getImsiSIM1.
        object.put("IMEI", TelephonyInfo.getInstance(context).getImsiSIM1());
        return object;
    }

    /**
     * Turns a request object into the string the server takes: the object goes through
     * AppFunction.encodeToJWT and the result is handed to base64EncodeNtimes with a count of 3.
     */
    public static String encode(JSONObject object) {
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
    }

    private void fetchSettlementData() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            // If building the common fields throws, the empty object made above is sent instead.
            object = request(this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The call runs asynchronously; each callback dismisses the progress dialog before
        // anything else.
        RestClient.getClient().getAgentSettlementData(URL + "getAgentSettlementData", encode(object)).enqueue(new Callback<AgentSettlementResponse>() {
            @Override
            public void onResponse(Response<AgentSettlementResponse> response) {
                progressDialog.dismiss();
                AgentSettlementResponse body = response.body();
                if (body == null) {
                    new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
                } else if (!"success".equals(body.getStatus())) {
                    new CustomToastNew(AgentSettlementActivity.this).showErrorToast(body.getMessage());
                } else {
                    settlementAccount = body.getData().getSettlementAccount();
                    // Parsed to BigDecimal so submit compares exactly; for example a balance of
                    // 1500.50 allows 1500.50 but rejects 1500.51.
                    balance = new BigDecimal(body.getData().getBalance());
                    binding.settlementAcSpinner.setText(settlementAccount);
                    binding.settlementAcBalanceEdit.setText(body.getData().getBalance());
                    banks = body.getData().getInstitutionBanks();
                    List<String> names = new ArrayList<>();
                    for (AgentSettlementResponse.InstitutionBank bank : banks) {
                        names.add(bank.getBankName());
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(AgentSettlementActivity.this, android.R.layout.simple_spinner_item, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // Remembers the position before setAdapter resets it, so a reload after a
                    // submission keeps the chosen bank when that position still exists in the new
                    // list; position 0 needs no restoring because a new adapter starts there.
                    int selected = binding.institutionalBankSpinner.getSelectedItemPosition();
                    binding.institutionalBankSpinner.setAdapter(adapter);
                    if (selected > 0 && selected < names.size()) {
                        binding.institutionalBankSpinner.setSelection(selected);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Trimmed text, so a field holding only spaces counts as empty.
     */
    private static String text(EditText edit) {
        return edit.getText().toString().trim();
    }

    private void submit() {
        // Every typed field must be non-empty and balance and banks must be loaded; before the
        // first load returns, balance is null and the request stops here.
        if (balance == null || banks.isEmpty() || text(binding.settlementAmountEdit).isEmpty() || text(binding.agentBankSpinner).isEmpty()
                || text(binding.agentBankAccEdit).isEmpty() || text(binding.descriptionEdt).isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        BigDecimal amount;
        // Text that is not a number becomes zero, so it gets the greater than 0 message below
        // instead of throwing.
        try {
            amount = new BigDecimal(text(binding.settlementAmountEdit));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            new CustomToastNew(this).showErrorToast("Amount should be greater than 0");
        } else if (amount.compareTo(balance) > 0) {
            new CustomToastNew(this).showErrorToast("Amount exceeds the settlement account balance");
        } else {
            // Nothing is sent here; the PIN dialog calls onPinEntered on this activity, which
            // sends the request.
            new PinDialogFragment(this).show(getSupportFragmentManager(), "mobile_banking");
        }
    }

    @Override
    public void onPinEntered(String pin, String accessCode) {
        if (pin.isEmpty() || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object = request(this);
            object.put("pin", pin);
            object.put("access_code", accessCode);
            object.put("settlement_account", settlementAccount);
            // The amount goes as the trimmed text the agent typed, not as the BigDecimal checked
            // in submit.
            object.put("amount", text(binding.settlementAmountEdit));
            object.put("agent_bank", text(binding.agentBankSpinner));
            object.put("agent_bank_account", text(binding.agentBankAccEdit));
            // The institution bank is taken from banks by the spinner's current position.
            AgentSettlementResponse.InstitutionBank bank = banks.get(binding.institutionalBankSpinner.getSelectedItemPosition());
            object.put("institution_bank", bank.getBankName());
            object.put("institution_bank_account", bank.getAccountNumber());
            object.put("description", text(binding.descriptionEdt));
            object.put("document", document);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().agentFundSettlement(URL + "agentFundSettlement", encode(object)).enqueue(new Callback<AgentFundSettlementResponse>() {
            @Override
            public void onResponse(Response<AgentFundSettlementResponse> response) {
                progressDialog.dismiss();
                AgentFundSettlementResponse body = response.body();
                if (body == null) {
                    new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(body.getStatus())) {
                    new CustomToastNew(AgentSettlementActivity.this).showSuccessToast(body.getMessage());
                    // The amount, description and document are cleared while the bank fields keep
                    // their values, then the reload shows the new balance.
                    binding.settlementAmountEdit.setText("");
                    binding.descriptionEdt.setText("");
                    showDocument(null, "");
                    fetchSettlementData();
                } else {
                    new CustomToastNew(AgentSettlementActivity.this).showErrorToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(AgentSettlementActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void showUploadSheet() {
        // A new sheet is made on each tap; the field keeps the latest one so its buttons can
        // dismiss it.
        uploadSheet = new BottomSheetDialog(this);
        UploadDocumentLayoutBinding upload = UploadDocumentLayoutBinding.inflate(getLayoutInflater());
        upload.closeBtn.setOnClickListener(c -> uploadSheet.dismiss());
        upload.galleryBtn.setOnClickListener(c -> {
            uploadSheet.dismiss();
            // The sheet closes before the gallery opens; the picked image comes back to
            // onActivityResult with PICK_DOCUMENT.
            startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_DOCUMENT);
        });
        uploadSheet.setContentView(upload.getRoot());
        uploadSheet.show();
    }

    /** Shows the attached document (null removes it); it is sent as base64 JPEG. */
    private void showDocument(Bitmap bitmap, String base64) {
        // The stored text and the preview change together, so what is shown matches what is sent.
        document = base64;
        binding.uploadedImage.setImageBitmap(bitmap);
        binding.uploadedImage.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        binding.closeBtn.setVisibility(bitmap == null ? View.GONE : View.VISIBLE);
        binding.textUploadDocument.setText(bitmap == null ? "Upload document" : "Document attached");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result without an image uri.
        if (requestCode != PICK_DOCUMENT || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Whatever format was picked, the image is re-encoded as JPEG at quality 70; NO_WRAP
            // keeps the base64 on one line for the JSON field.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            showDocument(bitmap, Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            new CustomToastNew(this).showErrorToast("Could not read the document");
        }
    }
}
