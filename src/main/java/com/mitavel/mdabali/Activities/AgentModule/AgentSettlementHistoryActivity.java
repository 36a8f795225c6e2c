/*
 * Loads the agent's settlement requests from the server and lists them with a count, the opening
 * and closing amounts, and an empty-state view when none come back. The filter dialog returns
 * dates and a status position through applyFilter, which stores them in the fields and loads
 * again, so each load sends the latest filter. Tapping a row opens a bottom sheet with that
 * request's details. The request body and its encoding come from AgentSettlementActivity's static
 * helpers.
 */
package com.mitavel.mdabali.Activities.AgentModule;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mitavel.mdabali.Activities.AgentModule.Model.AgentSettlementRequestsResponse.AgentSettlementRequestsResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBinding;
import com.mitavel.mdabali.databinding.SettlementRequestBottomSheetBinding;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * The agent's settlement requests from the bank: count, the settlement account's opening and
 * closing amounts over them, and each request (amount, date, status) whose bottom sheet shows the
 * rest. The filter sheet narrows them by date and status.
 */
public class AgentSettlementHistoryActivity extends BaseActivity implements SettlementHistoryFilterFragment.FilterCallback {
    ActivityAgentSettlementHistoryBinding binding;
    TransparentProgressDialog progressDialog;
    /**
     * Sent as empty strings until a filter is applied.
     */
    String fromDate = "", toDate = "";
    /**
     * Position in the settlement_statuses array; 0 sends an empty status.
     */
    int statusPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_agent_settlement_history);
        progressDialog = new TransparentProgressDialog(this);
        binding.settlementBackBtn.setOnClickListener(v -> onBackPressed());
        // The dialog opens with the current filter, so the agent edits it instead of starting
        // over.
        binding.buttonFilter.setOnClickListener(v -> SettlementHistoryFilterFragment.newInstance(fromDate, toDate, statusPosition)
                .show(getSupportFragmentManager(), "settlement_filter"));
        binding.settlementRequestRv.setLayoutManager(new LinearLayoutManager(this));
        fetchRequests();
    }

    @Override
    public void applyFilter(String fromDate, String toDate, int statusPosition) {
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.statusPosition = statusPosition;
        fetchRequests();
    }

    private void fetchRequests() {
        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object = AgentSettlementActivity.request(this);
            object.put("from_date", fromDate);
            object.put("to_date", toDate);
            // Position 0 sends an empty string; any other position sends that entry's text, for
            // example position 2 sends the array's third entry.
            object.put("status", statusPosition == 0 ? "" : getResources().getStringArray(R.array.settlement_statuses)[statusPosition]);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().getAgentSettlementRequests(AgentSettlementActivity.URL + "getAgentSettlementRequests",
                AgentSettlementActivity.encode(object)).enqueue(new Callback<AgentSettlementRequestsResponse>() {
            @Override
            public void onResponse(Response<AgentSettlementRequestsResponse> response) {
                progressDialog.dismiss();
                AgentSettlementRequestsResponse body = response.body();
                if (body == null) {
                    new CustomToastNew(AgentSettlementHistoryActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(body.getStatus())) {
                    // Only a status of exactly success shows data, and the whole list is replaced
                    // on each load.
                    show(body.getData());
                } else {
                    new CustomToastNew(AgentSettlementHistoryActivity.this).showErrorToast(body.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                new CustomToastNew(AgentSettlementHistoryActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    private void show(AgentSettlementRequestsResponse.Data data) {
        List<AgentSettlementRequestsResponse.Request> requests = data.getRequests();
        // Singular only for exactly one: 0 requests, 1 request, 3 requests.
        binding.itemCount.setText(requests.size() + (requests.size() == 1 ? " request" : " requests"));
        binding.textOpeningAmount.setText("Rs. " + data.getOpeningAmount());
        binding.textClosingAmount.setText("Rs. " + data.getClosingAmount());
        // The four empty-state views and the list get opposite visibilities, so either the empty
        // state or the list shows.
        int empty = requests.isEmpty() ? View.VISIBLE : View.GONE;
        binding.layoutNoData.setVisibility(empty);
        binding.imageView24.setVisibility(empty);
        binding.emptyHeadingTV.setVisibility(empty);
        binding.emptyDescriptionTV.setVisibility(empty);
        binding.settlementRequestRv.setVisibility(requests.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter on each load; a tapped row's request is passed to showRequest.
        binding.settlementRequestRv.setAdapter(new SettlementRequestAdapter(requests, this::showRequest));
    }

    private void showRequest(AgentSettlementRequestsResponse.Request request) {
        // A fresh sheet per tap, closed by its own close button.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        SettlementRequestBottomSheetBinding sheetBinding = SettlementRequestBottomSheetBinding.inflate(getLayoutInflater());
        sheetBinding.amountTv.setText("Amount: Rs. " + request.getAmount());
        sheetBinding.dateTv.setText("Date: " + request.getDate());
        sheetBinding.statusTv.setText("Status: " + request.getStatus());
        sheetBinding.agentBankTv.setText("To: " + request.getAgentBank() + ", " + request.getAgentBankAccount());
        sheetBinding.institutionBankTv.setText("Through: " + request.getInstitutionBank() + ", " + request.getInstitutionBankAccount());
        sheetBinding.descriptionTv.setText(request.getDescription());
        sheetBinding.closeBtn.setOnClickListener(v -> sheet.dismiss());
        sheet.setContentView(sheetBinding.getRoot());
        sheet.show();
    }
}
