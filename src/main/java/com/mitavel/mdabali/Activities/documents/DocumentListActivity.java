/*
 * Fetches the bank's document list as soon as the screen is created and shows each document's
 * title in a plain list. getDocumentList shows a progress dialog, sends the encoded customer
 * details and hides the dialog on every outcome. On success, showDocuments builds both the titles
 * and the tap handler from the same list, so a row's position picks its document.
 */
package com.mitavel.mdabali.Activities.documents;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListDataItem;
import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListResponse;
import com.mitavel.mdabali.Activities.viewDocument.ViewDocumentActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/** Lists the bank's documents by title; a tap opens one in ViewDocumentActivity ("documentID"). */
public class DocumentListActivity extends BaseActivity {
    ListView documentList;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_list);
        documentList = findViewById(R.id.document_list);
        findViewById(R.id.document_list_back).setOnClickListener(v -> onBackPressed());
        // Must exist before getDocumentList runs, because that method shows it straight away.
        progressDialog = new TransparentProgressDialog(this);
        getDocumentList();
    }

    private void getDocumentList() {
        progressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Requires stored valid-user info that Gson parses to a RegisterReturn; its mobile
            // number is sent as req_mobile.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
        } catch (JSONException e) {
            // Only logged; the request still goes out with the keys added so far.
            e.printStackTrace();
        }
        // The JSON passes through AppFunction.encodeToJWT and then base64EncodeNtimes with a count
        // of 3, giving the single payload argument of the call.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().getDocumentList("https://coop-banking.example/mobilebanking/v2/api/fetchDocumentList", encoded)
                .enqueue(new Callback<DocumentListResponse>() {
                    @Override
                    public void onResponse(Response<DocumentListResponse> response) {
                        // Dismissed before the body is checked, so the dialog closes on success
                        // and on error alike.
                        progressDialog.dismiss();
                        // Only a status of exactly "success" counts. The data list must then be
                        // non-null, because showDocuments loops over it.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            showDocuments(response.body().getData());
                        } else {
                            // A missing body shows a fixed network message; otherwise the server's
                            // own message is shown, whatever the status.
                            new CustomToastNew(DocumentListActivity.this).showErrorToast(
                                    response.body() == null ? "Server/Network Issue" : response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport failure also closes the dialog and shows the same fixed
                        // message as a missing body.
                        progressDialog.dismiss();
                        new CustomToastNew(DocumentListActivity.this).showErrorToast("Server/Network Issue");
                    }
                });
    }

    private void showDocuments(List<DocumentListDataItem> documents) {
        List<String> titles = new ArrayList<>();
        // Titles are added in list order, so adapter position n matches documents.get(n). An empty
        // list gives an empty view with no rows to tap.
        for (DocumentListDataItem document : documents) {
            titles.add(document.getDocumentTitle());
        }
        documentList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The lambda captures documents itself, so the position it receives indexes the same list
        // the titles came from.
        documentList.setOnItemClickListener((parent, view, position, id) -> startActivity(
                new Intent(this, ViewDocumentActivity.class).putExtra("documentID", documents.get(position).getDocumentId())));
    }
}
