/*
 * Lets the user file a suggestion, complaint or question against a chosen branch. On view creation
 * it loads the branch list into a spinner and defaults the type to suggestion. The three tab views
 * change the chosen type, and the submit button checks the form before opening a PIN dialog. When
 * a PIN comes back, the chosen label is turned into a code from 1 to 3, and submitQuery sends the
 * text, branch code and PIN as a JWT base64-encoded three times. The fields type_suggestion,
 * suggestionType and branchCode carry state between these steps.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestionNew.fragments;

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
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.Model.BranchesModel;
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

public class SuggestionFormFragment extends Fragment implements View.OnClickListener, PinOnlyFragment.PinDialogCallback {

    /**
     * Holds the dialog built by openPinAlertDialog, so its button handlers can dismiss it.
     */
    AlertDialog alertDialog;

    TransparentProgressDialog mProgressDialog;
    ConnectionDetector connectionDetector;

    String[] typesOfSuggestion = {
            "Suggestion", "Complaint", "Question"
    };
    String selectedLanguage;
    /**
     * Holds a localised label from string resources, not a code. The label is compared against
     * those same resources to derive suggestionType.
     */
    String type_suggestion = "";
    String imei;
    /**
     * Holds "1" for suggestion, "2" for complaint or "3" for question. If no label matches, it
     * keeps its earlier value.
     */
    String suggestionType;
    /**
     * This list has the same order as the spinner entries, so spinner position i refers to element
     * i.
     */
    ArrayList<BranchesModel.Data> suggestionBranchList;
    /**
     * Set only by the spinner's selection listener, and sent as category_code.
     */
    String branchCode;
    /**
     * Nothing in this class adds to this list, so the conversations field it supplies is sent
     * empty.
     */
    ArrayList<String> emptyThreadList = new ArrayList<>();
    /**
     * Parsed from the stored user-info JSON in onViewCreated.
     */
    RegisterReturn registerReturn;

    @BindView(R.id.suggestion_form_suggestion_tab)
    ConstraintLayout suggestionChip;

    @BindView(R.id.suggestion_form_complaint_tab)
    ConstraintLayout complaintChip;

    @BindView(R.id.suggestion_form_question_tab)
    ConstraintLayout questionChip;

    @BindView(R.id.sp_Branches)
    Spinner spBranches;

    @BindView(R.id.activity_suggestion_box_details_edit_text)
    EditText detailsEditText;

    @BindView(R.id.activity_suggestion_box_submit_button)
    Button submitButton;

    /**
     * The page index and title go into the argument bundle so they survive re-creation by the
     * fragment manager.
     */
    public static SuggestionFormFragment newInstance(int page, String title) {
        SuggestionFormFragment fragmentFirst = new SuggestionFormFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * The fragment manager needs a public no-argument constructor to re-instantiate this fragment.
     */
    public SuggestionFormFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_suggestion_form, container, false);
        // Assigns all @BindView fields, which onViewCreated uses right away to attach listeners.
        ButterKnife.bind(this, view);
        Toast.makeText(getActivity(), " Form Created", Toast.LENGTH_SHORT).show();
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getArguments().getInt("someInt", 0);

        mProgressDialog = new TransparentProgressDialog(getActivity());
        connectionDetector = new ConnectionDetector(getActivity());
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(getActivity());
        // Keeps the soft keyboard hidden until the user focuses the details field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imei = telephonyInfo.getImsiSIM1();
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Parsed once here; submitQuery and getBranches parse the stored JSON again for the mobile
        // number.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // These defaults match the suggestion tab, so the form can be submitted without tapping
        // any tab.
        suggestionType = "1";
        type_suggestion = getResources().getString(R.string.suggestion);

        // getBranches uses mProgressDialog and selectedLanguage, so it must run after they are set
        // above.
        getBranches();

        complaintChip.setOnClickListener(this);
        suggestionChip.setOnClickListener(this);
        questionChip.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * A tab tap only records the chosen label. Submit checks the form and opens the PIN dialog but
     * sends nothing by itself.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.suggestion_form_suggestion_tab:
                type_suggestion = getResources().getString(R.string.suggestion);
                break;
            case R.id.suggestion_form_complaint_tab:
                type_suggestion = getResources().getString(R.string.complaint);
                break;
            case R.id.suggestion_form_question_tab:
                type_suggestion = getResources().getString(R.string.question);
                break;
            case R.id.activity_suggestion_box_submit_button:
                // Submission is refused when the details text is empty or no type label is held.
                if (detailsEditText.getText().length() < 1 || type_suggestion.isEmpty()) {
                    new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
                } else if (spBranches.getSelectedItem() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Please select a branch");
                } else {
                    showPinDialog();
                }
                break;
        }
    }

    /**
     * Passes this fragment as the PinDialogCallback, whose onPinEntered handles the entered PIN.
     */
    private void showPinDialog() {
        PinOnlyFragment pinOnlyFragment = new PinOnlyFragment(this);
        pinOnlyFragment.show(getActivity().getSupportFragmentManager(), "suggestion_form");
    }

    /**
     * Builds a PIN entry dialog from a layout. On OK with a non-empty PIN, it derives
     * suggestionType from the chosen label, submits the query and closes the dialog; Cancel only
     * closes it.
     */
    public void openPinAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_pin_validation, null);
        alertDialogBuilder.setView(dialogView);
        // Not cancelable, so only the OK and Cancel buttons close it.
        alertDialogBuilder.setCancelable(false);

        EditText pinEditText = dialogView.findViewById(R.id.dialog_pin_validation_edit_text);
        Button pinOkayButton = dialogView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button pinCancelButton = dialogView.findViewById(R.id.dialog_pin_validation_cancel_button);

        alertDialog = alertDialogBuilder.create();

        pinOkayButton.setOnClickListener(view -> {
            if (pinEditText.getText().length() < 1) {
                new CustomToastNew(getActivity()).showErrorToast("Please input PIN");
            } else {
                // The labels are compared with the current resources. For example, after the
                // complaint tab is tapped the second check matches and the code becomes "2".
                if (type_suggestion.equals(getResources().getString(R.string.suggestion))) {
                    suggestionType = "1";
                } else if (type_suggestion.equals(getResources().getString(R.string.complaint))) {
                    suggestionType = "2";
                } else if (type_suggestion.equals(getResources().getString(R.string.question))) {
                    suggestionType = "3";
                }

                submitQuery(pinEditText.getText().toString(), detailsEditText.getText().toString());
                alertDialog.dismiss();
            }
        });

        pinCancelButton.setOnClickListener(view -> alertDialog.dismiss());

        alertDialog.show();

    }

    /**
     * Sends one query with the given PIN and text, using the stored type code and branch code. The
     * reply is reported as a toast, and the details field is cleared only on success.
     */
    private void submitQuery(String pin, String queryText) {
        mProgressDialog.show();

        Log.d("emptyArray", new Gson().toJson(emptyThreadList));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", pin);
            // thread_id "0" and message_status 1 are the same for every submission made from this
            // form.
            jsonObject.put("thread_id", "0");
            jsonObject.put("message_type", suggestionType);
            jsonObject.put("message_text", queryText);
            jsonObject.put("category_code", branchCode);
            jsonObject.put("message_status", 1);
            // A stored language of "ne" (any case) sends "NP"; every other value sends "EN".
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            jsonObject.put("conversations", emptyThreadList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload carries the PIN, so it is not logged
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        RestClient.getClient().submitQuery("https://cooperative.example/mobilebanking/api/v2/customerQueryRequest", encoded).enqueue(new Callback<CustomerQueryModel>() {
            @Override
            public void onResponse(Response<CustomerQueryModel> response) {
                Log.d("query_success", new Gson().toJson(response.body()));
                // A reply without a body is reported the same way as a network failure.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
                    detailsEditText.setText("");
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showSuccessToast("Query submitted successfully");
                } else {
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


    /**
     * Fetches the branch list for the spinner; it runs once per view creation. The request body
     * carries only the cooperative id, the mobile number and the language.
     */
    private void getBranches() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        Log.d("encoded==>>", encoded);

        // Decoded back only for the log line that follows; the request uses the encoded value.
        String decodedd = AppFunction.base64DecodeNtimes(encoded, 3);
        final String cleanEncrypted = AppFunction.decodeToJWT(decodedd);
        Log.d("decoded==>>", cleanEncrypted);

        RestClient.getClient().getSuggestionBranches("https://cooperative.example/mobilebanking/api/v2/fetchBranchCategories", encoded).enqueue(new Callback<BranchesModel>() {
            @Override
            public void onResponse(Response<BranchesModel> response) {
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (response.body().getStatus().equals("success")) {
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

    /**
     * Builds a display list of names in the same order as dataList, so a spinner position maps
     * straight to a branch. For example, with branches A (code "01") and B (code "02"), choosing
     * position 1 sets branchCode to "02".
     */
    private void setBranchesSpinner(ArrayList<BranchesModel.Data> dataList) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (BranchesModel.Data dataModel : dataList) {
            stringArrayList.add(dataModel.getName());
        }

        ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_header, stringArrayList);
        // Closed and open states use different layouts: a custom header item when closed and the
        // platform dropdown item when open.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spBranches.setAdapter(arrayAdapter);
        spBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads from the field rather than dataList; getBranches passes that same field,
                // so the indices line up.
                branchCode = suggestionBranchList.get(i).getCode();
                Log.d("branchCode", branchCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Handles the PIN passed back from the PIN dialog. An empty PIN is rejected; otherwise the
     * chosen label is mapped to a code the same way as in openPinAlertDialog, and the query is
     * submitted with the current details text.
     */
    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
        } else {
            if (type_suggestion.equals(getResources().getString(R.string.suggestion))) {
                suggestionType = "1";
            } else if (type_suggestion.equals(getResources().getString(R.string.complaint))) {
                suggestionType = "2";
            } else if (type_suggestion.equals(getResources().getString(R.string.question))) {
                suggestionType = "3";
            }

            submitQuery(pin, detailsEditText.getText().toString());
        }
    }
}
