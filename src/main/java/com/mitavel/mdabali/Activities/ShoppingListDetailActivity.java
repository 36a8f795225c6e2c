/*
 * Shows one shop's details from the item passed in the intent and lets the user pay that shop. The
 * submit button opens a payment dialog that checks the amount and description. When both pass, a
 * PIN dialog opens, and its onPinEntered callback builds a FundTransferInput for the presenter.
 * The presenter reports back through the IFundTransferView methods, which drive the progress
 * dialog, a result dialog or a toast. The payment dialog and PIN callback share state through
 * fields: mAmount and description are filled by the dialog and read later when the PIN arrives.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.MerchantLocationActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FundTransferInput;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.PresenterImpl.FundTransferPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

public class ShoppingListDetailActivity extends AppCompatActivity implements IFundTransferView, PinDialogFragment.PinDialogCallback {

    Button submitButton;
    String mAcountNum;
    CollapsingToolbarLayout collapsingToolbarLayout;

    RegisterReturn registerReturn;
    ImageView image;
    TextView mName;
    TextView mAddress;
    TextView mPhoneNum;
    TextView mDetails;
    LinearLayout fabMarker;
    AppBarLayout mAppBarLayout;
    /**
     * Read from the "ValueAhoppingList" extra in onCreate; the views, the map intent and the
     * payment request all read from it.
     */
    MerchantShpppingList.data shoppingList;
    TransparentProgressDialog mProgressDialog;
    /**
     * Holds the latest payment dialog; openSuccessDialog dismisses it again when the payment
     * succeeds.
     */
    AlertDialog alertDialog;


    FundTransferPresenter fundTransferPresenter;

    IFundTransferView iFundTransferView;
    TextView mAccountNumber;
    /**
     * Points at the amount field of the latest payment dialog; onPinEntered reads its text after
     * that dialog has been dismissed.
     */
    EditText mAmount;

    /**
     * Filled from TelephonyInfo's getImsiSIM1 in onCreate and sent with each payment request.
     */
    String imei;
    /**
     * Choices offered by showAccessCodeAlertDialog; the picked entry is stored in
     * selectedAccessCode.
     */
    String[] accessCodes = {"a", "b", "c", "d", "e"};
    String selectedAccessCode;
    /**
     * Set to "ft" by the submit button; showAccessCodeAlertDialog opens the payment dialog only
     * for that value.
     */
    String bankingType;
    /**
     * Trimmed description from the payment dialog, kept until onPinEntered sends it.
     */
    String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list_detail);

        collapsingToolbarLayout = findViewById(R.id.activity_shopping_list_detail_collapsing_toolbar);
        mAppBarLayout = findViewById(R.id.activity_shopping_list_detail_appbar_layout);
        // ShoppingListMerchantAdapter puts the item under this same key.
        shoppingList = (MerchantShpppingList.data) getIntent().getSerializableExtra("ValueAhoppingList");
        Log.d("listdata", new Gson().toJson(shoppingList));
        // The stored user info JSON supplies the payer's mobile number used in onPinEntered.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(shoppingList.getShop_name());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow sets RESULT_OK with the launching intent before going back.
            toolbar.setNavigationOnClickListener(v -> {
                setResult(RESULT_OK, getIntent());
                onBackPressed();
            });
        }
        // The collapsing layout's own title is then disabled, so the action-bar title set from the
        // shop name is the one drawn.
        collapsingToolbarLayout.setTitle(getIntent().getStringExtra("name"));
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.START);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.Toolbar_TitleText);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        collapsingToolbarLayout.setExpandedTitleMarginBottom(150);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.Toolbar_TitleText);

        declarations();
    }

    /**
     * Must run after shoppingList is read in onCreate, because it fills every text view, the image
     * and both click handlers from that item.
     */
    public void declarations() {

        mName = findViewById(R.id.activity_shopping_list_detail_name);
        mAddress = findViewById(R.id.activity_shopping_list_detail_address);
        mPhoneNum = findViewById(R.id.activity_shopping_list_detail_ph_no);
        mDetails = findViewById(R.id.activity_shopping_list_detail_details);
        image = findViewById(R.id.activity_shopping_list_detail_image);
        submitButton = findViewById(R.id.activity_shopping_list_detail_button);

        fabMarker = findViewById(R.id.fab_marker);
        // Passes the whole item to MerchantLocationActivity, plus its coordinates, name, address
        // and account number as separate extras.
        fabMarker.setOnClickListener(view -> {
            Intent intent = new Intent(this, MerchantLocationActivity.class);
            intent.putExtra("ValueAhoppingList", shoppingList);
            intent.putExtra("ValueLatitude", shoppingList.getShop_latitude());
            intent.putExtra("ValueLongitude", shoppingList.getShop_longitude());
            intent.putExtra("Name", shoppingList.getShop_name());
            intent.putExtra("Address", shoppingList.getShop_address());
            intent.putExtra("Account_number", shoppingList.getShop_account_num());
            startActivity(intent);
        });

        // Image takes 45% of the screen height, at least 360px
        Display display = getWindowManager().getDefaultDisplay();
        Point outSize = new Point();
        display.getSize(outSize);
        int height = outSize.y;
        // Division runs before multiplication, so a 1920px height gives 19 * 45 = 855. A 700px
        // height gives 7 * 45 = 315, which is raised to 360.
        height = (height / 100) * 45;
        if (height < 360) {
            height = 360;
        }
        ViewGroup.LayoutParams imageParams = image.getLayoutParams();
        imageParams.height = height;

        // The presenter gets this activity as its IFundTransferView, so its results come back
        // through the callbacks below.
        fundTransferPresenter = new FundTransferPresenterImpl(ShoppingListDetailActivity.this);
        mProgressDialog = new TransparentProgressDialog(ShoppingListDetailActivity.this);

        mName.setText(shoppingList.getShop_name());
        mAddress.setText(shoppingList.getShop_address());
        mPhoneNum.setText(shoppingList.getContact());
        mDetails.setText(shoppingList.getShop_description());

        // A thumbnail at half size shows first, and ALL caches both the fetched source and the
        // decoded image on disk.
        Glide.with(this)
                .load(shoppingList.getShop_image())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        // bankingType is set before the dialog opens, so an access-code choice made later routes
        // back to this same payment dialog.
        submitButton.setOnClickListener(v -> {
            bankingType="ft";
            openFundTransferAlertDialog();

        });
    }

    /**
     * Picking a code stores it and reopens the payment dialog when bankingType is "ft"; any other
     * value shows an error toast.
     */
    public void showAccessCodeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Access Code");
        builder.setItems(accessCodes, (dialog, which) -> {
            selectedAccessCode = accessCodes[which];
            if(bankingType.equals("ft")) {
                openFundTransferAlertDialog();
            } else {
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
            }
        });
        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    /**
     * Builds a dialog from dialog_fund_transfer that can only be closed by its buttons. The
     * account-number field is hidden because the payee account is taken from shoppingList in
     * onPinEntered. Okay checks, in order, that the amount is not empty, the description is not
     * empty, and the amount parses to an int above zero. Only when all checks pass does it dismiss
     * the dialog and move on to the PIN step.
     */
    public void openFundTransferAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_fund_transfer, null);
        builder.setView(view);
        builder.setCancelable(false);

        EditText pinEditText = view.findViewById(R.id.dialog_fund_transfer_pin_edit_text);
        mAmount = view.findViewById(R.id.dialog_fund_transfer_amount_edit_text);
        EditText accountNumberEditText = view.findViewById(R.id.dialog_fund_transfer_account_number_edit_text);
        EditText descriptionEditText = view.findViewById(R.id.et_FT_description);
        TextView titleView = view.findViewById(R.id.dialog_fund_transfer_title);
        Button okayButton = view.findViewById(R.id.dialog_fund_transfer_okay_button);
        Button cancelButton = view.findViewById(R.id.dialog_fund_transfer_cancel_button);

        alertDialog = builder.create();


        accountNumberEditText.setVisibility(View.GONE);
        okayButton.setOnClickListener(view1 -> {
            // On each failed check a toast is shown and the dialog stays open for correction; the
            // empty-description case uses CustomToastNew.
            if (mAmount.getText().length() < 1) {
                Toast.makeText(ShoppingListDetailActivity.this, "Please fill all fields", Toast.LENGTH_LONG).show();
            }
            else if (descriptionEditText.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");

            } else {
                int amount;
                try {
                    // For example, "500" passes, while "12.5" or a number past the int range
                    // throws and returns with a toast.
                    amount = Integer.parseInt(mAmount.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(ShoppingListDetailActivity.this, "Please enter a valid amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (amount <= 0) {
                    Toast.makeText(ShoppingListDetailActivity.this, "Amount should be greater than 0", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes here, but mAmount still points at its field, so the amount
                    // text stays readable for onPinEntered.
                    alertDialog.dismiss();

                    description = descriptionEditText.getText().toString().trim();
                    mobileBankingDialog();
                }
            }
        });
        cancelButton.setOnClickListener(view1 -> {
            alertDialog.dismiss();

        });


        alertDialog.show();
    }

    /**
     * The fragment gets this activity as its callback, so the PIN and access code come back
     * through onPinEntered.
     */
    private void mobileBankingDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "mobile_banking");
    }

    /**
     * Progress callbacks ignore which service case they belong to.
     */
    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

    }

    @Override
    public void onScreenPause() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

    }

    /**
     * Only MERCHANT_PAYMENT reacts, by showing the progress dialog; other cases do nothing.
     */
    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case MERCHANT_PAYMENT:
                if (mProgressDialog != null) mProgressDialog.show();
                break;
            default:
                break;

        }

    }

    /**
     * Dismisses the stored payment dialog, then shows the server message in a dialog that only its
     * Okay button closes.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {

        alertDialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(ShoppingListDetailActivity.this);
        builder.setMessage(messageAndStatus.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", (dialog, which) -> dialog.cancel());
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * The progress dialog is cleared first, so it is gone when the result dialog appears.
     */
    @Override
    public void onSuccessFundTransfer(MessageAndStatus messageAndStatus) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        openSuccessDialog(messageAndStatus);
    }

    /**
     * Failure messages from the server are shown as a long toast instead of a dialog.
     */
    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        Toast.makeText(ShoppingListDetailActivity.this, messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * The payee is the shop's account and the payer is the stored user's mobile. The PIN and
     * access code come from the PIN dialog, and the amount is the validated text still held by
     * mAmount. The request also carries the fixed "CASHLESSPAY" type, the SIM id from onCreate,
     * the cooperative id resource, the shop id and the saved description.
     */
    @Override
    public void onPinEntered(String pin, String accessCode) {
        fundTransferPresenter.postDataForFundTransferPresenter(new FundTransferInput(shoppingList.getShop_account_num(), registerReturn.getMobile(), accessCode, mAmount.getText().toString(),
                "CASHLESSPAY", imei, pin, getResources().getString(R.string.COOPERATIVE_ID), shoppingList.getShop_id(), description));

    }


}
