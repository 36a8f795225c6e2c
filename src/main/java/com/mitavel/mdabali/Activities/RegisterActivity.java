/*
 * Runs the registration screen, which checks a 10-character mobile number and a 5-character PIN
 * and sends them to the register presenter. Both the register button and the PIN field's Done key
 * go through registerInBackground. That method calls onButtonClick only after a Firebase instance
 * token has been stored in tokedId, so validation and the presenter call run after the token is
 * set. The presenter reports back through the IRegisterUserView overrides: success saves the
 * result and opens PIN confirmation, and failure shows a toast. onCreate also builds an
 * auto-advancing carousel of three randomly chosen banners and a help dialog.
 */
package com.mitavel.mdabali.Activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.RegisterBannerAdapter;
import com.mitavel.mdabali.Help.HelpAdapter;
import com.mitavel.mdabali.Help.HelpModel;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.RegisterUserPresenter;
import com.mitavel.mdabali.PresenterImpl.RegisterUserPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IRegisterUserView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the view of RegisterUserPresenterImpl, receiving progress and result callbacks, and as
 * the editor-action listener of the PIN field.
 */
public class RegisterActivity extends AppCompatActivity implements TextView.OnEditorActionListener, IRegisterUserView {

    TransparentProgressDialog mProgressDialog;
    TextInputEditText mPin, mMobileNumber;
    Button mRegisterButton;
    TextView mCompanyTerms, re_login;
    ImageView mHelpIcon;
    /**
     * Filled from TelephonyInfo.getImsiSIM1 in declarations and sent as the first User constructor
     * argument.
     */
    String imei;
    RegisterReturn registerReturn;
    ConnectionDetector connectionDetector;
    Boolean isConnected;
    CheckBox mTermsAndConditionsCb;
    RegisterUserPresenter registerUserPresenter;
    /**
     * Written by the token listener in registerInBackground just before it calls onButtonClick,
     * which puts this value in the User it sends.
     */
    String tokedId;


    /**
     * Replaced with a fresh list each time the help dialog opens.
     */
    List<HelpModel> arrayList = new ArrayList<>();

    TextInputLayout inputLayoutMobileNumber, inputLayoutPin;

    /**
     * These two fields stay null until ButterKnife.bind runs in declarations, which fills them
     * through RegisterActivity_ViewBinding.
     */
    @BindView(R.id.viewPagerImageSlider)
    ViewPager2 viewPagerImageSlider;
    @BindView(R.id.tabIndicatorRegister)
    TabLayout tabIndicatorRegister;
    private RegisterBannerAdapter adapter;
    /**
     * Posts the carousel timers; onDestroy drops everything still queued on it.
     */
    Handler handler;

    Runnable sliderRunnable;

    /**
     * Holds all eleven banner drawables; they are shuffled and only the first three are shown.
     */
    ArrayList<ImageUrl> imageUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register__v2);
        // Must follow setContentView, because every findViewById and the ButterKnife binding
        // search the layout set there.
        declarations();

    }

    /**
     * Re-validates as the user types, so the error under the field appears or clears immediately
     * instead of only on submit.
     */
    private class MyTextWatcher implements TextWatcher {

        private final View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Chooses by the id of the watched view; both listed ids lead to validatePhone.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.activity_register_phone_number:
                    validatePhone();
                    break;
                case R.id.activity_register_pin_number:
                    validatePhone();
                    break;

            }
        }

    }

    /**
     * Wires views and click listeners, reads the telephony value, creates the presenter and
     * progress dialog, then builds the banner carousel.
     */
    public void declarations() {


        mMobileNumber = (TextInputEditText) findViewById(R.id.activity_register_phone_number);
        mPin = (TextInputEditText) findViewById(R.id.activity_register_pin_number);
        mRegisterButton = (Button) findViewById(R.id.activity_register_button);

        inputLayoutMobileNumber = (TextInputLayout) findViewById(R.id.input_layout_name);
        inputLayoutPin = (TextInputLayout) findViewById(R.id.input_layout_name_pin);

        // Only the phone field gets a watcher; the PIN is checked only when onButtonClick calls
        // validatePin.
        mMobileNumber.addTextChangedListener(new MyTextWatcher(mMobileNumber));

        mCompanyTerms = (TextView) findViewById(R.id.activity_register_accept_terms_and_condition);

        mHelpIcon = findViewById(R.id.register_help_icon);
        re_login = findViewById(R.id.activity_login_re_register_textview);

        mTermsAndConditionsCb = (CheckBox) findViewById(R.id.cb_terms_and_conditions);




        mHelpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHelpDialog();
            }
        });

        re_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });


        TelephonyInfo telInfo = TelephonyInfo.getInstance(RegisterActivity.this);
        // Keeps the keyboard closed when the screen opens; requestFocus switches it to always
        // visible when a validation fails.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        imei = telInfo.getImsiSIM1();

        registerUserPresenter = new RegisterUserPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(this);
        mPin.setOnEditorActionListener(this);


        // With no connection the click does nothing; the no-internet toast lives in onButtonClick,
        // which this path reaches only after the token arrives.
        mRegisterButton.setOnClickListener(v -> {
            connectionDetector = new ConnectionDetector(RegisterActivity.this);
            if (connectionDetector.isConnected()) {
                registerInBackground();
            }
        });

        mCompanyTerms.setOnClickListener(v -> {
            Intent intent = new Intent("android.intent.action.VIEW",
                    Uri.parse("http://company.example/apps/terms"));
            startActivity(intent);
        });

        // Has to come before the carousel setup below, since viewPagerImageSlider and
        // tabIndicatorRegister are null until this call.
        ButterKnife.bind(this);




        imageUrls.add(new ImageUrl(R.drawable.bannerimage1));

        imageUrls.add(new ImageUrl(R.drawable.bannerimage2));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage3));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage4));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage5));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage6));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage7));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage8));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage9));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage10));
        imageUrls.add(new ImageUrl(R.drawable.bannerimage11));
        // The random order means each launch shows a different three banners.
        Collections.shuffle(imageUrls);

        // take only three of the shuffled banners

        ArrayList<ImageUrl> img = new ArrayList<>();

        // Reads indexes 0 to 2, so imageUrls needs at least three entries; it has eleven.
        for (int i = 0; i < 3; i++) {
            img.add(imageUrls.get(i));
        }

        //Slider
         adapter = new RegisterBannerAdapter(this, img);




        viewPagerImageSlider.setAdapter(adapter);
        viewPagerImageSlider.setClipChildren(false);
        // With three pages a limit of 3 keeps every page attached, and disabling clipping lets
        // neighbouring pages draw outside the pager's bounds.
        viewPagerImageSlider.setOffscreenPageLimit(3);
        viewPagerImageSlider.setClipToPadding(false);
        viewPagerImageSlider.getChildAt(0).getOverScrollMode();

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Puts a 40-pixel gap between adjacent pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer((page, position) ->{

            // Centred pages keep full height and side pages shrink: position 0 gives r 1 and scale
            // 1.0, position 0.5 gives 0.925, position 1 gives 0.85, and position 2 gives r -1 and
            // 0.7.
            float r  = 1 - Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);
        });

        viewPagerImageSlider.setPageTransformer(compositePageTransformer);

        handler = new Handler();
        // Moves one page forward with animation. On landing on the last index (2 of 3) it
        // schedules a jump back to page 0 three seconds later. That jump selects a page, so
        // onPageSelected restarts the cycle.
        sliderRunnable = new Runnable() {
            @Override
            public void run() {
                viewPagerImageSlider.setCurrentItem(viewPagerImageSlider.getCurrentItem() + 1, true);

                // Reads the index after the move, so arriving at page 2 triggers the reset timer
                // at once.
                if(viewPagerImageSlider.getCurrentItem() == img.size() -1 ){

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPagerImageSlider.setCurrentItem(0);
                        }
                    },3000);
                }

            }
        };

        viewPagerImageSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Removing before posting leaves at most one advance pending, so a manual swipe
                // restarts the three-second countdown instead of stacking advances.
                handler.removeCallbacks(sliderRunnable);
                handler.postDelayed(sliderRunnable,3000);
            }
        });

        // The tab callback sets no text or icon, so the TabLayout only marks which page is
        // showing.
        TabLayoutMediator mediator = new TabLayoutMediator(tabIndicatorRegister, viewPagerImageSlider,((tab, position) -> {

        }));

        mediator.attach();
        // Starts on the middle page, index 1 of 3, without animation; the selection fires
        // onPageSelected, which schedules the first automatic advance.
        viewPagerImageSlider.setCurrentItem(img.size()/2,false);

    }

    /**
     * Inflates help_dialog, shows the register note, lists five help entries in a vertical
     * RecyclerView, and lets the close icon dismiss the dialog.
     */
    private void showHelpDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.help_dialog, null);
        dialogBuilder.setView(dialogView);

        ImageView helpBtn = dialogView.findViewById(R.id.close_btn);
        TextView helpTv = dialogView.findViewById(R.id.help_text);
        TextView helpNote = dialogView.findViewById(R.id.help_note);
        RecyclerView helpRv = dialogView.findViewById(R.id.help_rv);

        helpNote.setText(getString(R.string.register_note));

        AlertDialog alertDialog = dialogBuilder.create();

        // Rebuilding the list means reopening the dialog shows five entries again, not ten.
        arrayList = new ArrayList<>();

        arrayList.add(0,new HelpModel(getString(R.string.register_help1),getString(R.string.sn1)));
        arrayList.add(1,new HelpModel(getString(R.string.register_help2),getString(R.string.sn2)));
        arrayList.add(2,new HelpModel(getString(R.string.register_help3),getString(R.string.sn3)));
        arrayList.add(3,new HelpModel(getString(R.string.register_help4),getString(R.string.sn4)));
        arrayList.add(4,new HelpModel(getString(R.string.register_help5),getString(R.string.sn5)));

        HelpAdapter helpAdapter = new HelpAdapter(this, arrayList);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);

        helpRv.setLayoutManager(linearLayoutManager);
        helpRv.setAdapter(helpAdapter);
        helpBtn.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.show();
    }

    /**
     * Checks only length: any 10-character text passes, while 9 or 11 characters set the error and
     * move focus to the field.
     */
    private boolean validatePhone() {
        if (mMobileNumber.getText().toString().length() != 10) {
            inputLayoutMobileNumber.setError("Incorrect Phone");
            requestFocus(mMobileNumber);
            return false;
        } else {
            inputLayoutMobileNumber.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Same rule as validatePhone, with exactly 5 characters required for the PIN.
     */
    private boolean validatePin() {
        if (mPin.getText().toString().length() != 5) {
            inputLayoutPin.setError("Incorrect PIN");
            requestFocus(mPin);
            return false;
        } else {
            inputLayoutPin.setErrorEnabled(false);
        }
        return true;
    }


    /**
     * Forces the keyboard visible only when the field actually took focus, so the user can correct
     * the value right away.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Checks run in order: connectivity, phone, PIN, then the terms checkbox, and the first
     * failure stops with its error. The User then carries imei, the COOPERATIVE_ID string
     * resource, number, PIN and tokedId.
     */
    public void onButtonClick() {

        if (new ConnectionDetector(RegisterActivity.this).isConnected()) {

            if (!validatePhone()) {
                return;
            }
            if (!validatePin()) {
                return;
            }
            if (!mTermsAndConditionsCb.isChecked()) {
                new CustomToastNew(this).showErrorToast(getString(R.string.acknowledge_to_terms_and_conditions));
                return;
            }
            registerUserPresenter.postDataForRegisterUser(new User(imei, getResources().getString(R.string.COOPERATIVE_ID), mMobileNumber.getText().toString(), mPin.getText().toString(), tokedId));


        } else {

            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }

    }


    /**
     * Only IME_ACTION_DONE starts registration; returning false leaves the event unconsumed, so
     * the default editor handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (i) {
            case EditorInfo.IME_ACTION_DONE:
                registerInBackground();
        }
        return false;
    }



    @Override
    public void onSuccessRegisterUser(RegisterReturn _registerReturn) {
        this.registerReturn = _registerReturn;
        new CustomToastNew(RegisterActivity.this).showSuccessToast("Registration Successful");

        Intent intent = new Intent(RegisterActivity.this, ConfirmPINActivity.class);
        Gson gson = new Gson();
        GlobalState.singleton.setPrefsValidUserInfo(gson.toJson(_registerReturn), 1);
        GlobalState.singleton.setPrefsIsLoggedIn(mPin.getText().toString(), 1);
        intent.putExtra("oldPin", mPin.getText().toString());
        startActivity(intent);
        finish();
    }

    @Override
    public void onInvalidRegisterUser(MessageAndStatus messageAndStatus) {
        // A null argument carries no server message, so a generic toast is shown in its place.
        if (messageAndStatus == null) {
            new CustomToastNew(RegisterActivity.this).showErrorToast("Server/Network Issue");
        } else {
            new CustomToastNew(RegisterActivity.this).showInfoToast(messageAndStatus.getMessage());
        }
    }


    @Override
    public void onScreenPause() {
        registerUserPresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case REGISTER_USER:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case REGISTER_USER:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case REGISTER_USER:
                new CustomToastNew(RegisterActivity.this).showErrorToast("Server/Network Issue");
                break;
        }
    }

    /**
     * The token request is asynchronous, so each press starts a new fetch and everything after it
     * runs later in the completion listener.
     */
    private void registerInBackground() {

        // A failed token task or a null token asks the user to retry. Only a
        // received token continues to onButtonClick.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> tasks) {
                if (!tasks.isSuccessful()) {
                    new CustomToastNew(RegisterActivity.this).showInfoToast("Please retry to register");
                    return;
                }
                InstanceIdResult tasksResult = tasks.getResult();
                tokedId = tasksResult.getToken();
                // Logs whether a token exists, not the token itself.
                Log.d("LoginActivity", "login  token received: " + (tokedId != null));
                if (tokedId == null) {
                    new CustomToastNew(RegisterActivity.this).showInfoToast("Please retry to register");
                } else {
                    onButtonClick();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clears both the pending advance and any pending jump to page 0, so neither runs after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens MainActivity first, then lets the default back handling finish this screen.
        startActivity(new Intent(RegisterActivity.this, MainActivity.class));
        super.onBackPressed();
    }

    /**
     * Wraps one drawable resource id for a banner in the carousel adapter.
     */
    public static class ImageUrl {

        private int imageResource;

        public ImageUrl(int imageResource) {
            this.imageResource = imageResource;
        }

        public int getImageResource() {
            return imageResource;
        }

        public void setImageResource(int imageResource) {
            this.imageResource = imageResource;
        }
    }
}
