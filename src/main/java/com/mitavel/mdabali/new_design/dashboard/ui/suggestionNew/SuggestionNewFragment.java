/*
 * Runs a two-tab screen where a signed-in customer picks a message type (suggestion, complaint or
 * question) and a branch category, writes a message and sends it after entering a PIN; the second
 * tab lists earlier conversations. When the view is created it reads the stored user record, the
 * language and the getImsiSIM1 value, then requests conversations and branch categories. Each
 * request builds a JSON body, wraps it as a JWT, Base64-encodes the result three times and posts
 * it through the shared REST client. The branch reply fills the spinner, whose selection sets
 * branchCode, and chip taps set type_suggestion. Submit validates the form and opens the PIN
 * dialog, whose callback maps the type to a numeric code and calls submitQuery. All three requests
 * share one progress dialog, and every callback path dismisses it.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.Adapter.ConversationsAdapter;
import com.mitavel.mdabali.Activities.Chatbot.Model.BranchesModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.CustomerQueryModel;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as its own click listener for the three type chips and the submit button, and as the PIN
 * dialog's callback, so the entered PIN comes back through onPinEntered.
 */
public class SuggestionNewFragment extends Fragment implements View.OnClickListener, PinOnlyFragment.PinDialogCallback {
    /**
     * Filled by ButterKnife.bind in onCreateView; these fields are null until that call and must
     * not be touched before it.
     */
    @BindView(R.id.suggestion_box_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.formLayout)
    ConstraintLayout formLayout;

    /**
     * Bound to the view with id swipeRefreshLayout, which must be a LinearLayout in the layout; it
     * wraps the conversation list and is visible only while a tab other than the first is
     * selected.
     */
    @BindView(R.id.swipeRefreshLayout)
    LinearLayout conversationLayout;

    /**
     * Each message type has a chip container, a label and an icon; onClick restyles all three sets
     * so that only the tapped chip looks highlighted.
     */
    @BindView(R.id.suggestion_form_suggestion_tab)
    ConstraintLayout suggestionChip;
    @BindView(R.id.suggestion_text)
    TextView suggestionText;
    @BindView(R.id.suggestion_icon)
    ImageView suggestionIcon;

    @BindView(R.id.suggestion_form_complaint_tab)
    ConstraintLayout complaintChip;
    @BindView(R.id.complaint_text)
    TextView complaintText;
    @BindView(R.id.complaint_icon)
    ImageView complaintIcon;

    @BindView(R.id.suggestion_form_question_tab)
    ConstraintLayout questionChip;
    @BindView(R.id.question_text)
    TextView questionText;
    @BindView(R.id.question_icon)
    ImageView questionIcon;

    /**
     * Filled from the branch-category reply; a spinner position indexes straight into
     * suggestionBranchList to find branchCode.
     */
    @BindView(R.id.sp_Branches)
    Spinner spBranches;

    @BindView(R.id.activity_suggestion_box_details_edit_text)
    EditText detailsEditText;
    @BindView(R.id.activity_suggestion_box_submit_button)
    Button submitButton;

    @BindView(R.id.conversationRecyclerView)
    RecyclerView conversationRV;

    ConnectionDetector connectionDetector;
    /**
     * One dialog shared by all three requests; each request shows it and each of its callback
     * paths dismisses it.
     */
    TransparentProgressDialog mProgressDialog;
    /**
     * Parsed from the stored user JSON in onViewCreated; the request builders parse that JSON
     * again for the mobile number instead of reading this field.
     */
    RegisterReturn registerReturn;
    AlertDialog alertDialog;
    ArrayList<ConversationsModel.Data> dataArrayList;
    /**
     * Kept in the same order as the spinner entries, so spinner position i is element i of this
     * list.
     */
    ArrayList<BranchesModel.Data> suggestionBranchList;

    /**
     * Nothing in this class adds to this list, so every new query sends it unchanged as its
     * conversations value.
     */
    ArrayList<String> emptyThreadList = new ArrayList<>();

    /**
     * Only type_suggestion starts as an empty string here; the rest are set in onViewCreated.
     * type_suggestion holds the localized label of the chosen type, and suggestionType holds the
     * code "1", "2" or "3" that the server receives.
     */
    String selectedLanguage, imei, suggestionType, type_suggestion = "";
    /**
     * Stays null until the spinner reports a selection; submitQuery sends it as category_code.
     */
    String branchCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_suggestion_new, container, false);
        // Must run before tabLayout is used on the next line, since binding is what assigns it.
        ButterKnife.bind(this, root);
        // Position 0 shows the form and hides the conversation list; any other position does the
        // reverse.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0){
                    formLayout.setVisibility(View.VISIBLE);
                    conversationLayout.setVisibility(View.GONE);
                }else{
                    formLayout.setVisibility(View.GONE);
                    conversationLayout.setVisibility(View.VISIBLE);
                }
            }

            // TabLayout reports the old tab as unselected before it reports the new one as
            // selected, so this reset to the form is followed by onTabSelected, and the new tab's
            // position decides what stays visible.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                formLayout.setVisibility(View.VISIBLE);
                conversationLayout.setVisibility(View.GONE);
            }

            // Tapping the current tab again reapplies the same position-to-layout mapping as
            // onTabSelected.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if(tab.getPosition() == 0){
                    formLayout.setVisibility(View.VISIBLE);
                    conversationLayout.setVisibility(View.GONE);
                }else{
                    formLayout.setVisibility(View.GONE);
                    conversationLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return root;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog and detector are created first because both network calls below use
        // mProgressDialog.
        mProgressDialog = new TransparentProgressDialog(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // Keeps the soft keyboard closed when the screen opens, even though the details field can
        // take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // imei and selectedLanguage must be set before the requests below read them; a null
        // language would make the equalsIgnoreCase call in each request builder throw.
        imei = telephonyInfo.getImsiSIM1();
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // The default type is suggestion, so code "1" and the suggestion label agree until the
        // user taps another chip.
        suggestionType = "1";
        type_suggestion = getResources().getString(R.string.suggestion);
        getConversationDetails();
        getBranches();
        complaintChip.setOnClickListener(this);
        suggestionChip.setOnClickListener(this);
        questionChip.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        // When connected, conversations are requested again; otherwise only a no-connection toast
        // is shown.
        if (connectionDetector.isConnected()) {
            getConversationDetails();
        }else{
            new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");
        }
    }
    @Override
    public void onClick(View view) {
        // Each chip case stores its localized label, fills its own chip with mainColor and turns
        // its text and icon white, then gives the other two chips the edit-text background with
        // grey text and grey-multiplied icons.
        switch (view.getId()) {
            case R.id.suggestion_form_suggestion_tab:
                type_suggestion = getResources().getString(R.string.suggestion);
                suggestionChip.setBackgroundColor(getActivity().getResources().getColor(R.color.mainColor));
                suggestionText.setTextColor(getActivity().getResources().getColor(R.color.white));
                suggestionIcon.setColorFilter(getContext().getResources().getColor(R.color.white));
                complaintChip.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_text_background));
                questionChip.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_text_background));
                complaintText.setTextColor(getActivity().getResources().getColor(R.color.textLightGrey));
                questionText.setTextColor(getActivity().getResources().getColor(R.color.textLightGrey));
                complaintIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textLightGrey), PorterDuff.Mode.MULTIPLY);
                questionIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textLightGrey), PorterDuff.Mode.MULTIPLY);
                break;
            // Same restyling as the suggestion case, with complaint highlighted.
            case R.id.suggestion_form_complaint_tab:
                type_suggestion = getResources().getString(R.string.complaint);
                complaintChip.setBackgroundColor(getActivity().getResources().getColor(R.color.mainColor));
                complaintText.setTextColor(getActivity().getResources().getColor(R.color.white));
                complaintIcon.setColorFilter(getContext().getResources().getColor(R.color.white));
                suggestionChip.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_text_background));
                questionChip.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_text_background));
                suggestionText.setTextColor(getActivity().getResources().getColor(R.color.textLightGrey));
                questionText.setTextColor(getActivity().getResources().getColor(R.color.textLightGrey));
                suggestionIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textLightGrey), PorterDuff.Mode.MULTIPLY);
                questionIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textLightGrey), PorterDuff.Mode.MULTIPLY);
                break;
            // Same restyling as the suggestion case, with question highlighted.
            case R.id.suggestion_form_question_tab:
                type_suggestion = getResources().getString(R.string.question);
                questionChip.setBackgroundColor(getActivity().getResources().getColor(R.color.mainColor));
                questionText.setTextColor(getActivity().getResources().getColor(R.color.white));
                questionIcon.setColorFilter(getContext().getResources().getColor(R.color.white));
                suggestionChip.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_text_background));
                complaintChip.setBackground(getActivity().getResources().getDrawable(R.drawable.edit_text_background));
                suggestionText.setTextColor(getActivity().getResources().getColor(R.color.textLightGrey));
                complaintText.setTextColor(getActivity().getResources().getColor(R.color.textLightGrey));
                suggestionIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textLightGrey), PorterDuff.Mode.MULTIPLY);
                complaintIcon.setColorFilter(ContextCompat.getColor(getActivity(), R.color.textLightGrey), PorterDuff.Mode.MULTIPLY);
                break;
            case R.id.activity_suggestion_box_submit_button:
                // Needs at least one character of details and a non-empty type label; for example,
                // an empty details field shows "Please fill all fields" and opens no dialog.
                if (detailsEditText.getText().length() >= 1 && !type_suggestion.isEmpty()) {
                    // getSelectedItem is null while the spinner has no adapter or no entries,
                    // which is the case until the branch request succeeds with data.
                    if(spBranches.getSelectedItem() == null){
                        new CustomToastNew(getActivity()).showErrorToast("Please select a branch");
                    }else{
                        showPinDialog();
                    }
                } else {
                    new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
                }
                break;

        }
    }
    private void showPinDialog() {
        // The dialog is given this fragment as its callback, so the submission continues in
        // onPinEntered.
        PinOnlyFragment dialog = new PinOnlyFragment(this);
        dialog.show(getActivity().getSupportFragmentManager(), "suggestion_form");
    }

    private void getConversationDetails() {
        mProgressDialog.show();
        // Body for the conversation list; only_active "1" is sent with every request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Reads the mobile number by parsing the stored user JSON afresh on each request.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // A language of "ne", in any letter case, is sent as NP; any other value is sent as
            // EN.
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            jsonObject.put("only_active", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body becomes a JWT that is then Base64-encoded three times; the other two requests
        // wrap their bodies the same way.
        String encryptedString = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Log.d("encoded==>>", encryptedString);
        // Reverses the encoding only for the debug log; the request sends encryptedString, not
        // this value.
        String decodedJSONObject = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encryptedString, 3));
        Log.d("decodedConv==>>", decodedJSONObject);

        RestClient.getClient()
                .getConversation("https://cooperative.example/mobilebanking/api/v2/fetchCustomerQueryRequest", encryptedString)
                .enqueue(new Callback<ConversationsModel>() {
                    @Override
                    public void onResponse(Response<ConversationsModel> response) {
                        // A missing body is handled like a network failure: the dialog closes and
                        // an error toast is shown.
                        if (response.body() == null) {
                            mProgressDialog.dismiss();
                            new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                            return;
                        }
                        // Only the status "success" fills the list; any other status closes the
                        // dialog with no message.
                        if (response.body().getStatus().equals("success")) {
                            mProgressDialog.dismiss();
                            Log.d("Conv_response", new Gson().toJson(response.body()));
                            dataArrayList = response.body().getData();
                            Log.d("ConvdataArrayList==", new Gson().toJson(dataArrayList));
                            // A new layout manager and adapter are built on every successful
                            // reply, so the list always shows the latest data.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            conversationRV.setLayoutManager(layoutManager);
                            conversationRV.setAdapter(new ConversationsAdapter(response.body().getData(), getActivity()));
                        } else {
                            mProgressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        // A transport failure closes the dialog, logs the message and shows the
                        // same error toast as a missing body.
                        mProgressDialog.dismiss();
                        Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    }
                });
    }

    /**
     * Builds an inline PIN dialog from dialog_pin_validation that does the same work as
     * onPinEntered; it cannot be cancelled by tapping outside, so only Cancel or a successful Okay
     * closes it.
     */
    public void openPinAlertDialog() {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        builderSingle.setView(view);
        builderSingle.setCancelable(false);
        EditText editText = view.findViewById(R.id.dialog_pin_validation_edit_text);
        Button btnOkay = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button btnCancel = view.findViewById(R.id.dialog_pin_validation_cancel_button);

        alertDialog = builderSingle.create();
        btnOkay.setOnClickListener(v -> {
            // An empty PIN keeps the dialog open and shows a toast.
            if (editText.getText().length() < 1) {
                new CustomToastNew(getActivity()).showErrorToast("Please input PIN");
            } else {
                // Maps the chosen label to a code: suggestion is "1", complaint "2", question "3".
                // If no label matches, suggestionType keeps its previous value, which starts as
                // "1".
                if (type_suggestion.equals(getResources().getString(R.string.suggestion))) {
                    suggestionType = "1";
                } else if (type_suggestion.equals(getResources().getString(R.string.complaint)))
                    suggestionType = "2";
                else if (type_suggestion.equals(getResources().getString(R.string.question)))
                    suggestionType = "3";
                // The message text is read from the form at the moment Okay is pressed, not when
                // submit was tapped.
                submitQuery(editText.getText().toString(), detailsEditText.getText().toString());
                alertDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.show();
    }
    private void submitQuery(String pin, String messageText) {
        mProgressDialog.show();
        Log.d("emptyArray", new Gson().toJson(emptyThreadList));
        // Body for a new query: thread_id "0" and message_status 1 go with every submission, and
        // category_code comes from the spinner's branchCode.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
            jsonObject.put("thread_id", "0");
            jsonObject.put("message_type", suggestionType);
            jsonObject.put("message_text", messageText);
            jsonObject.put("category_code", branchCode);
            jsonObject.put("message_status", 1);
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            jsonObject.put("conversations", emptyThreadList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload carries the PIN, so it is not logged
        String encryptedString = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient()
                .submitQuery("https://cooperative.example/mobilebanking/api/v2/customerQueryRequest", encryptedString)
                .enqueue(new Callback<CustomerQueryModel>() {
                    @Override
                    public void onResponse(Response<CustomerQueryModel> response) {
                        // Gson turns a null body into the text "null", so this log line runs
                        // before the null check without failing.
                        Log.d("query_success", new Gson().toJson(response.body()));
                        if (response.body() == null) {
                            mProgressDialog.dismiss();
                            new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                            return;
                        }

                        // On success only the details field is cleared; the chosen type chip and
                        // branch stay selected for the next message.
                        if (response.body().getStatus().equals("success")) {
                            detailsEditText.setText("");
                            mProgressDialog.dismiss();
                            new CustomToastNew(getActivity()).showSuccessToast("Query submitted successfully");
                        }else {
                            // Any other status shows the server's own message as an info toast.
                            mProgressDialog.dismiss();
                            new CustomToastNew(getActivity()).showInfoToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                        Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    }
                });
    }


    private void getBranches() {
        mProgressDialog.show();
        // Unlike the other two requests, this body carries no IMEI.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encryptedString = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Log.d("encoded==>>", encryptedString);
        String decodedJSONObject = AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encryptedString, 3));
        Log.d("decoded==>>", decodedJSONObject);

        RestClient.getClient()
                .getSuggestionBranches("https://cooperative.example/mobilebanking/api/v2/fetchBranchCategories", encryptedString)
                .enqueue(new Callback<BranchesModel>() {
                    @Override
                    public void onResponse(Response<BranchesModel> response) {
                        if (response.body() == null) {
                            mProgressDialog.dismiss();
                            new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                            return;
                        }
                        // On success the list is stored before the spinner is built, because the
                        // spinner listener reads the stored field by position.
                        if (response.body().getStatus().equals("success")) {
                            mProgressDialog.dismiss();
                            Log.d("branchesss", new Gson().toJson(response.body()));
                            suggestionBranchList = response.body().getData();
                            setBranchesSpinner(suggestionBranchList);
                        } else {
                            mProgressDialog.dismiss();
                            Log.d("sndmsdnbsd", response.body().getMessage());
                            new CustomToastNew(getActivity()).showInfoToast(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mProgressDialog.dismiss();
                        Log.d("failure", String.valueOf(t.getLocalizedMessage()));
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    }
                });
    }

    private void setBranchesSpinner(ArrayList<BranchesModel.Data> branchList) {
        // Branch names are collected in list order, which keeps spinner positions aligned with
        // suggestionBranchList.
        ArrayList<String> branchTypeList = new ArrayList<>();

        for (BranchesModel.Data data : branchList) {
            branchTypeList.add(data.getName());
        }
        ArrayAdapter<String> branchTypeAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, branchTypeList);
        branchTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spBranches.setAdapter(branchTypeAdapter);
        spBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the field rather than the branchList parameter; getBranches passes that
                // same list, so for example choosing the second entry (i = 1) sets branchCode to
                // the code of element 1.
                branchCode = suggestionBranchList.get(i).getCode();
                Log.d("branchCode", branchCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN from the dialog shows a toast and sends nothing.
        if (pin.length() < 1) {
            new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
        } else {
            // Same label-to-code mapping as openPinAlertDialog, then the query is sent with the
            // current details text.
            if (type_suggestion.equals(getResources().getString(R.string.suggestion))) {
                suggestionType = "1";
            } else if (type_suggestion.equals(getResources().getString(R.string.complaint)))
                suggestionType = "2";
            else if (type_suggestion.equals(getResources().getString(R.string.question)))
                suggestionType = "3";
            submitQuery(pin, detailsEditText.getText().toString());
        }
    }
}
