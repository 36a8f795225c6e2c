/*
 * Hosts a deposit statement screen with a collapsing app bar. The header container gets a
 * DepositRequestFragment carrying the PIN from the launching intent. The body container later
 * shows either a DepositBodyFragment with statement rows or an ErrorMessageFragment. The activity
 * implements FragmentChangeListener, whose callbacks toggle the progress bar, collapse the app bar
 * and swap the body fragment. Both body fragments replace the same container, so only the latest
 * one is visible, and back navigation always leads to Dashboard_V2_Activity rather than the
 * previous screen.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Fragment.DepositBodyFragment;
import com.mitavel.mdabali.Fragment.DepositRequestFragment;
import com.mitavel.mdabali.Fragment.ErrorMessageFragment;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.communication.FragmentChangeListener;

import java.util.ArrayList;
import java.util.List;

public class DStatementActivity extends BaseActivity implements FragmentChangeListener {
    AppBarLayout appBarLayout;
    FrameLayout toolbarLayout;
    int toolbarHeight;
    Toolbar toolbar;
    FrameLayout mDetailsLayout;
    CollapsingToolbarLayout mCollapsingToolbar;
    ProgressBar progressBar;
    String pin;
    Intent mIntent;
    String access_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_details);
        toolbar = findViewById(R.id.activity_loan_details_toolbar);
        toolbarLayout = findViewById(R.id.fragment_loan_details_header_container);
        mCollapsingToolbar = findViewById(R.id.activity_share_allotment_collapsing_toolbar);
        appBarLayout = findViewById(R.id.activity_loan_statement_detail_appbar);
        mDetailsLayout = findViewById(R.id.activity_loan_details_body_container);
        progressBar = findViewById(R.id.activity_loan_statement_details_progressbar);
        // Hidden at start; only showProgress makes it visible, and hideProgress and
        // setDepositDetails hide it again.
        progressBar.setVisibility(View.GONE);
        setUpToolBar();
        // mIntent is assigned only here, and loadHeaderFragment reads from it, so the header
        // depends on this assignment.
        if (getIntent() != null) {
            mIntent = getIntent();
            access_code = mIntent.getStringExtra("access_code");
            pin = mIntent.getStringExtra("pin");
        }
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Log.d("size", new Gson().toJson(size));
        // Integer division truncates first. A height of 1920 px gives 19 * 60 = 1140, while 550 px
        // gives 5 * 60 = 300, which the floor below raises to 360.
        toolbarHeight = ((size.y / 100) * 60);
        if (toolbarHeight < 360)
            toolbarHeight = 360;
        // The header container is sized to wrap whatever fragment is placed in it.
        toolbarLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mCollapsingToolbar.setTitle("Deposit Statement");
        // The title text is set, but its display in the collapsing layout is switched off, so the
        // title styling calls below show only if titles are enabled again.
        mCollapsingToolbar.setTitleEnabled(false);
        mCollapsingToolbar.setCollapsedTitleGravity(Gravity.START);
        mCollapsingToolbar.setCollapsedTitleTextAppearance(R.style.Toolbar_TitleText);
        mCollapsingToolbar.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);
        mCollapsingToolbar.setExpandedTitleMarginBottom(150);
        mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.MyMaterialTheme_PopupOverlay);
        loadHeaderFragment();
    }

    private void setUpToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.sms_dashboard_date_stat));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void loadHeaderFragment() {

        Fragment headerFragment = new DepositRequestFragment();
        Bundle data = new Bundle();
        // Only the PIN is handed to the header fragment, under the key "pin".
        data.putString("pin", mIntent.getStringExtra("pin"));
        headerFragment.setArguments(data);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_loan_details_header_container, headerFragment)
                .commit();
    }

    @Override
    public void setErrorMessage(String message) {
        ErrorMessageFragment errorMessageFragment = new ErrorMessageFragment();
        // A new error fragment is built for every message.
        loadErrorFragment(errorMessageFragment, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes to the overridden onBackPressed, so the home arrow also opens the dashboard;
            // super is still called afterwards and its result returned.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts the dashboard and finishes this activity instead of returning to whatever screen
        // came before.
        startActivity(new Intent(this, Dashboard_V2_Activity.class));
        finish();

    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);

    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // Hiding the progress bar also reveals the body container, which undoes hideDetaisBar.
        mDetailsLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void setCollpsingMode() {
        appBarLayout.setExpanded(false);

    }

    @Override
    public void hideDetaisBar() {
        mDetailsLayout.setVisibility(View.GONE);

    }

    @Override
    public void setDepositDetails(List<DStatement.data> data) {
        // Clears the progress bar, shows the body and hands the statement rows to
        // loadBodyFragment.
        progressBar.setVisibility(View.GONE);
        mDetailsLayout.setVisibility(View.VISIBLE);
        loadBodyFragment(data);
    }

    private void loadErrorFragment(ErrorMessageFragment errorMessageFragment, String message) {
        mDetailsLayout.setVisibility(View.VISIBLE);
        // The message is shown twice: as a toast, and inside the error fragment through its
        // "message" argument.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        Bundle data = new Bundle();
        data.putString("message", message);
        errorMessageFragment.setArguments(data);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_loan_details_body_container, errorMessageFragment)
                .commit();
    }

    private void loadBodyFragment(List<DStatement.data> data) {

        mDetailsLayout.setVisibility(View.VISIBLE);

        appBarLayout.setExpanded(false);
        Fragment newfragment = new DepositBodyFragment();
        Bundle data2 = new Bundle();
        // The rows reach the fragment as one Gson JSON string under "deposit", so
        // DepositBodyFragment must parse the same DStatement.data shape.
        data2.putString("deposit", new Gson().toJson(data));
        Log.d("askjasj", new Gson().toJson(data));
        newfragment.setArguments(data2);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_loan_details_body_container, newfragment)
                .commit();
    }

    /**
     * Returns this activity as its FragmentChangeListener.
     */
    public FragmentChangeListener getInterface() {
        return this;

    }

    /**
     * Does nothing here; any loan statement data passed to this screen is dropped.
     */
    @Override
    public void loadLoanStatement(String loandata, ArrayList<LoanStatementResponseData> bodyDetails) {

    }
}
