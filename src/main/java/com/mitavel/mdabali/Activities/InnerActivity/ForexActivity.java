/*
 * Shows foreign exchange rates. On creation it binds views and, if the device is connected, asks
 * ForexPresenterImpl to fetch rates, with this activity as its IForexView. The presenter reports
 * back through the view methods, which show or dismiss the progress dialog, show a toast for
 * network or invalid responses, or fill the date labels and currency list. The view methods that
 * take a GlobalServiceCase act only on FOREX. Leaving the screen may first broadcast a request to
 * close an inner layout.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.Adapter.ForexAdaptor;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.CurrentDate;
import com.mitavel.mdabali.Pojo.Forex;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Presenter.ForexPresenter;
import com.mitavel.mdabali.PresenterImpl.ForexPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.View.IForexView;

import java.util.List;

public class ForexActivity extends BaseActivity implements IForexView {


    @BindView(R.id.IVback)
    LinearLayout ivBack;

    MaterialToolbar mToolbar;
    List<Forex> forexList;
    TransparentProgressDialog progressDialog;
    ForexPresenter forexPresenter;
    TextView nep_date, eng_date;
    ListView currencylist;
    ConnectionDetector connectionDetector;

    @BindView(R.id.mvForexData)
    MaterialCardView mvForexData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forex);
        ButterKnife.bind(this);
        // ButterKnife.bind above must run first, because ivBack is null until then.
        ivBack.setOnClickListener(view -> onBackPressed());
        currencylist = findViewById(R.id.currencylist);
        progressDialog = new TransparentProgressDialog(this);
        eng_date = findViewById(R.id.eng_date);
        nep_date = findViewById(R.id.nep_date);
        mToolbar = findViewById(R.id.materialToolbar);


        connectionDetector = new ConnectionDetector(this);
        forexPresenter = new ForexPresenterImpl(this);
        // With no connection nothing is requested and no message is shown, so the data card stays
        // as the layout defines it.
        if (connectionDetector.isConnected()) {
            forexPresenter.postDataForForex();
        }
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        // Only the FOREX case has a progress action; any other case matches nothing and does
        // nothing.
        switch (gsc) {
            case FOREX:
                progressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case FOREX:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onScreenPause() {
        // Forwards the pause to the presenter.
        forexPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        switch (gsc) {
            case FOREX:
                Toast.makeText(this, "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onSuccessForexList(List<Forex> forexList, CurrentDate curDate) {
        // Dismisses the dialog directly, then reveals the data card and fills both date labels
        // from curDate.
        progressDialog.dismiss();
        this.forexList = forexList;
        mvForexData.setVisibility(View.VISIBLE);
        eng_date.setText(curDate.getEng_date());
        nep_date.setText(curDate.getNep_date());
        // A new adapter is built for each result, so repeated calls replace the list instead of
        // appending to it.
        ForexAdaptor forexAdaptor = new ForexAdaptor(this, forexList);
        currencylist.setAdapter(forexAdaptor);
        forexAdaptor.notifyDataSetChanged();

    }

    @Override
    public void onInvalidResponseFromForex(MessageAndStatus message) {
        Toast.makeText(this, message.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar home item goes through onBackPressed, so the inner-layout flag below is
            // handled there too.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onBackPressed() {
        GlobalState globalState = GlobalState.singleton;
        // The flag is a string in GlobalState. When it reads "InnerTrue", a local "CLOSE_LAYOUT"
        // broadcast goes out and the flag is reset to "InnerFalse" before the normal back handling
        // runs.
        if (globalState.getPrefsIsInnerFragment().equalsIgnoreCase("InnerTrue")) {
            LocalBroadcastManager.getInstance(ForexActivity.this).sendBroadcast(new Intent("CLOSE_LAYOUT"));
            globalState.setPrefsIsInnerFragment("InnerFalse", 1);
        }
        super.onBackPressed();
    }
}
