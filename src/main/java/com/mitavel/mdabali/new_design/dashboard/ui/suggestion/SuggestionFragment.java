/*
 * Shows a screen where the user sends a suggestion, complaint or question to a chosen branch and
 * browses earlier conversations fetched from the server. onViewCreated wires the views, reads the
 * stored language and user info, then loads branches and conversations; every request builds a
 * JSONObject, turns it into a JWT, base64-encodes it three times and sends it through RestClient
 * with an async Retrofit callback. Sending is a chain: the submit button validates the form, opens
 * a PIN dialog, the dialog maps the checked chip to a type code, and submitQuery posts it.
 * Listeners share state through fields: the chip listener sets type_suggestion, the spinner
 * listener sets branchCode and the dialog sets suggestionType, and submitQuery reads all three.
 * The three requests also share one progress dialog that each callback path dismisses.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestion;

import android.content.Context;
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
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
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
import com.mitavel.mdabali.Presenter.PostSuggestionPresenter;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class SuggestionFragment extends Fragment {

    @BindView(R.id.btn_form)
    Button btnForm;

    @BindView(R.id.btn_conversations)
    Button btnConversations;

    @BindView(R.id.ll_form)
    ScrollView llForm;

    @BindView(R.id.swl_conversation)
    SwipeRefreshLayout swlConversations;

    @BindView(R.id.rv_conversations_1)
    RecyclerView rvConversations;

    @BindView(R.id.sp_Branches)
    Spinner spBranches;
    Context context;
    AlertDialog alertDialog;
    TransparentProgressDialog mProgressDialog;
    PostSuggestionPresenter postSuggestionPresenter;
    ConnectionDetector connectionDetector;
    RegisterReturn registerReturn;
    Button mSubmit;
    EditText mDetailsEditText;
    Chip date_today;
    ImageView iv_suggestionBox_back;
    /**
     * Each request sends "NP" when this equals "ne" in any case, and "EN" for any other value.
     */
    String selectedLanguage;
    ConversationsAdapter conversationsAdapter;
    ChipGroup chipGroupCal;
    @BindView(R.id.chipSuggestion)
    Chip mSuggestionChip;

    /**
     * Code sent as message_type: "1" for suggestion, "2" for complaint, "3" for question, set in
     * the PIN dialog just before submitting.
     */
    String suggestionType;
    String[] typesOfSuggestion = {"Suggestion", "Complaint", "Question"};

    /**
     * Holds the localized label of the checked chip; onViewCreated sets it to the suggestion label
     * before any check, so the submit check on isEmpty only fails if that string resource is
     * empty.
     */
    String type_suggestion = "";
    /**
     * imei holds whatever TelephonyInfo.getImsiSIM1 returns; branchCode stays null until the
     * spinner reports a selection.
     */
    String imei, branchCode, pin;
    /**
     * Last conversation list received; the adapter is built from the same response data.
     */
    ArrayList<ConversationsModel.Data> dataArrayList;
    /**
     * Nothing in this class adds to this list, so every submission sends it empty as
     * "conversations".
     */
    ArrayList<String> emptyThreadList = new ArrayList<>();

    /**
     * Indexes line up with the spinner rows because setBranchesSpinner adds names in the same
     * order, which onItemSelected relies on.
     */
    ArrayList<BranchesModel.Data> suggestionBranchList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_suggestion, container, false);
        // Must run before onViewCreated touches any @BindView field, otherwise those fields are
        // still null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One dialog is shared by all requests; with two loads started back to back, the first
        // callback to return dismisses it.
        mProgressDialog = new TransparentProgressDialog(getActivity());
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // Keeps the soft keyboard closed when the screen opens, even though the form has a text
        // field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imei = telephonyInfo.getImsiSIM1();
        context = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // The request builders parse this same preference again themselves instead of reading this
        // field.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        mDetailsEditText = view.findViewById(R.id.activity_suggestion_box_details_edit_text);
        mSubmit = view.findViewById(R.id.activity_suggestion_box_submit_button);
        iv_suggestionBox_back = view.findViewById(R.id.iv_suggestionBox_back);
        iv_suggestionBox_back.setOnClickListener(view1 -> getActivity().onBackPressed());
        // Defaults match the chip checked below, so a user who never touches the chips submits as
        // a suggestion with code "1".
        suggestionType = "1";
        type_suggestion = getResources().getString(R.string.suggestion);
        chipGroupCal = view.findViewById(R.id.chipGroupSuggestion);

        // Checked before the listener is attached, so this does not fire the listener.
        mSuggestionChip.setChecked(true);
        chipGroupCal.setOnCheckedChangeListener((group, checkedId) -> {
            // Matching is by displayed text against localized strings, and any chip matching
            // neither suggestion nor complaint counts as a question; if the id resolves to no
            // chip, the exception is caught and type_suggestion keeps its earlier value.
            Chip chip = group.findViewById(checkedId);
            try {
                if (chip.getText().toString().equals(getResources().getString(R.string.suggestion))) {
                    type_suggestion = getResources().getString(R.string.suggestion);
                } else if (chip.getText().toString().equals(getResources().getString(R.string.complaint))) {
                    type_suggestion = getResources().getString(R.string.complaint);
                } else {
                    type_suggestion = getResources().getString(R.string.question);

                }


            } catch (Exception e) {
                Log.e("toasttt", e.getLocalizedMessage());
            }

        });

        onClickButton();

        // Both loads run in parallel and finish in any order; the conversation list and spinner
        // fill in independently.
        getConversationDetails();
        getBranches();
        spBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // A Spinner normally reports its first row once an adapter is set, so branchCode
                // usually holds the first branch until the user picks another.
                branchCode = suggestionBranchList.get(i).getCode();
                Log.d("branchCode", branchCode);

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Only this fetch is guarded by the connectivity check; when offline the refresh indicator
        // is cleared and a network toast is shown instead.
        if (connectionDetector.isConnected()) {
            swlConversations.setRefreshing(false);
            getConversationDetails();
        } else {
            swlConversations.setRefreshing(false);
            CustomToastNew customToastNew = new CustomToastNew(getActivity());
            customToastNew.showNetworkToast("Sorry, No Internet Connection");
        }
        // Pull-to-refresh reloads the list; every callback path of getConversationDetails clears
        // the indicator again.
        swlConversations.setOnRefreshListener(() -> {
            swlConversations.setRefreshing(true);
            getConversationDetails();
        });
        chatbotTypeClick();
    }

    /**
     * Fetches the branch list for the spinner: on "success" the list is stored and shown, on
     * another status the server message is toasted, and on a null body or transport failure a
     * generic error toast appears.
     */
    private void getBranches() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            // Same language mapping as the other requests, e.g. "NE" also gives "NP".
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is a JWT that is base64-encoded three times
        String encodedPayload = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Log.d("encoded==>>", encodedPayload);
        // Reverses both steps (three base64 decodes, then JWT decode) only to log the readable
        // payload.
        Log.d("decoded==>>", AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encodedPayload, 3)));
        Call<BranchesModel> branchesModelCall = RestClient.getClient().getSuggestionBranches("https://cooperative.example/mobilebanking/api/v2/fetchBranchCategories",
                encodedPayload);

        branchesModelCall.enqueue(new Callback<BranchesModel>() {
            @Override
            public void onResponse(Response<BranchesModel> response) {
                // A null body means no model could be read from the response, so this check comes
                // before getStatus is called.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showErrorToast("Server/Network Issue");
                    return;
                }
                // Status must equal "success" exactly; any other value, including different case,
                // goes to the message branch.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("branchesss", new Gson().toJson(response.body()));
                    suggestionBranchList = response.body().getData();
                    Log.d("suggestionBranchList", new Gson().toJson(dataArrayList));
                    setBranchesSpinner(suggestionBranchList);
                } else {
                    mProgressDialog.dismiss();
                    Log.d("sndmsdnbsd", response.body().getMessage());
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showInfoToast(response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failure", String.valueOf(t.getLocalizedMessage()));

                CustomToastNew customToastNew = new CustomToastNew(getActivity());
                customToastNew.showErrorToast("Server/Network Issue");

            }
        });
    }


    /**
     * The closed spinner uses the app's header row layout and the open list uses the platform
     * dropdown row; an empty list leaves the spinner with no selection, which blocks submission.
     */
    private void setBranchesSpinner(ArrayList<BranchesModel.Data> branchesModelList) {
        ArrayList<String> branchesSpinnerList = new ArrayList<>();
        for (BranchesModel.Data branchesModel : branchesModelList) {
            branchesSpinnerList.add(branchesModel.getName());
        }
        ArrayAdapter<String> branchesSpinnerData = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, branchesSpinnerList);
        branchesSpinnerData.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spBranches.setAdapter(branchesSpinnerData);
    }


    /**
     * Loads the user's conversations, adding IMEI and only_active "1" to the common fields, and
     * rebuilds the list on success.
     */
    private void getConversationDetails() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            jsonObject.put("only_active", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedPayload = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Log.d("encoded==>>", encodedPayload);
        Log.d("decodedConv==>>", AppFunction.decodeToJWT(AppFunction.base64DecodeNtimes(encodedPayload, 3)));
        Call<ConversationsModel> customerQueryModelCall = RestClient.getClient().getConversation("https://cooperative.example/mobilebanking/api/v2/fetchCustomerQueryRequest",
                encodedPayload);


        customerQueryModelCall.enqueue(new Callback<ConversationsModel>() {
            @Override
            public void onResponse(Response<ConversationsModel> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    // The refresh indicator is cleared on every path so a pull-to-refresh never
                    // stays spinning.
                    swlConversations.setRefreshing(false);
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    swlConversations.setRefreshing(false);
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    dataArrayList = response.body().getData();
                    Log.d("ConvdataArrayList==", new Gson().toJson(dataArrayList));


                    // A new layout manager and adapter are set on each successful load, replacing
                    // whatever the list showed before.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvConversations.setLayoutManager(linearLayoutManager);
                    rvConversations.setAdapter(new ConversationsAdapter(response.body().getData(), getActivity()));

                } else {
                    // A non-success status is only logged, so the list keeps showing its previous
                    // contents with no message to the user.
                    mProgressDialog.dismiss();
                    swlConversations.setRefreshing(false);
                    Log.d("Conv", response.body().getMessage());

                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                swlConversations.setRefreshing(false);
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));

                CustomToastNew customToastNew = new CustomToastNew(getActivity());
                customToastNew.showErrorToast("Server/Network Issue");

            }
        });
    }


    /**
     * The two buttons act as tabs: the chosen one gets the primary background with white text, the
     * other the reverse, and only the matching panel stays visible.
     */
    private void chatbotTypeClick() {
        btnForm.setOnClickListener(v -> {
            btnForm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnForm.setTextColor(getResources().getColor(R.color.white));
            btnConversations.setBackgroundColor(getResources().getColor(R.color.white));
            btnConversations.setTextColor(getResources().getColor(R.color.colorPrimary));
            llForm.setVisibility(View.VISIBLE);
            swlConversations.setVisibility(View.GONE);
        });
        btnConversations.setOnClickListener(v -> {
            btnConversations.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnConversations.setTextColor(getResources().getColor(R.color.white));
            btnForm.setBackgroundColor(getResources().getColor(R.color.white));
            btnForm.setTextColor(getResources().getColor(R.color.colorPrimary));
            swlConversations.setVisibility(View.VISIBLE);
            llForm.setVisibility(View.GONE);
        });
    }

    public void onClickButton() {

        mSubmit.setOnClickListener(view -> {
            // Checks in order: empty details or type, then no selected branch, and only then asks
            // for the PIN.
            if (mDetailsEditText.getText().length() < 1 || type_suggestion.isEmpty()) {
                CustomToastNew toastNew = new CustomToastNew(getActivity());
                toastNew.showErrorToast("Please fill all fields");
            } else if (spBranches.getSelectedItem() == null) {
                CustomToastNew toastNew = new CustomToastNew(getActivity());
                toastNew.showErrorToast("Please select a branch");
            } else {
                openPinAlertDialog();
            }
        });
    }

    /**
     * Asks for the PIN in a modal dialog; setCancelable(false) means only its two buttons close
     * it.
     */
    public void openPinAlertDialog() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        View alertDialogLayout = getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        alertDialogBuilder.setView(alertDialogLayout);
        alertDialogBuilder.setCancelable(false);
        EditText mPinValidationEditText = alertDialogLayout.findViewById(R.id.dialog_pin_validation_edit_text);
        Button mDialogOkayButton = alertDialogLayout.findViewById(R.id.dialog_pin_validation_okay_button);
        Button mDialogCancelButton = alertDialogLayout.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = alertDialogBuilder.create();

        mDialogOkayButton.setOnClickListener(view -> {
            if (mPinValidationEditText.getText().length() < 1) {
                CustomToastNew mCustomToastNew = new CustomToastNew(getActivity());
                mCustomToastNew.showErrorToast("Please input PIN");
            } else {
                // Maps the label back to a code, e.g. a checked "Complaint" chip gives
                // type_suggestion equal to the complaint string and so "2"; if no label matches,
                // suggestionType keeps its earlier value.
                if (type_suggestion.equals(getResources().getString(R.string.suggestion))) {
                    suggestionType = "1";
                } else if (type_suggestion.equals(getResources().getString(R.string.complaint))) {
                    suggestionType = "2";
                } else if (type_suggestion.equals(getResources().getString(R.string.question))) {
                    suggestionType = "3";
                }
                // The request is only started here; the dialog closes at once while the result
                // arrives later through a toast.
                submitQuery(mPinValidationEditText.getText().toString(), mDetailsEditText.getText().toString());
                alertDialog.dismiss();
            }
        });
        mDialogCancelButton.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Posts the query with the PIN, type code, text and branch code, then reports the outcome with
     * a toast.
     */
    private void submitQuery(String pin, String message) {
        mProgressDialog.show();
        Log.d("emptyArray", new Gson().toJson(emptyThreadList));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
            // Every submission from this form sends thread_id "0", message_status 1 and an empty
            // conversations list.
            jsonObject.put("thread_id", "0");
            jsonObject.put("message_type", suggestionType);
            jsonObject.put("message_text", message);
            // branchCode comes from the spinner listener; onClickButton checks only that a spinner
            // row is selected, not that this field is set.
            jsonObject.put("category_code", branchCode);
            jsonObject.put("message_status", 1);
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            jsonObject.put("conversations", emptyThreadList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The payload carries the PIN, so it is not logged
        String encodedPayload = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Call<CustomerQueryModel> customerQueryModelCall = RestClient.getClient().submitQuery("https://cooperative.example/mobilebanking/api/v2/customerQueryRequest",
                encodedPayload);

        customerQueryModelCall.enqueue(new Callback<CustomerQueryModel>() {
            @Override
            public void onResponse(Response<CustomerQueryModel> response) {
                // The body is logged before the null check, so a null body is logged as JSON null.
                Log.d("query_success", new Gson().toJson(response.body()));
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    // Only the details text is cleared on success; the chip, the branch and the
                    // conversation list stay as they were.
                    mDetailsEditText.setText("");
                    mProgressDialog.dismiss();
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showSuccessToast("Query submitted successfully");
                } else {
                    mProgressDialog.dismiss();
                    CustomToastNew customToastNew = new CustomToastNew(getActivity());
                    customToastNew.showInfoToast(response.body().getMessage());

                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A failed request leaves the typed message in place so the user can try again.
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                CustomToastNew customToastNew = new CustomToastNew(getActivity());
                customToastNew.showErrorToast("Server/Network Issue");

            }
        });
    }


    @Override
    public void onResume() {
        // Runs on every resume, including right after the first onViewCreated, so returning to the
        // screen refreshes the list.
        getConversationDetails();
        super.onResume();
    }
}
