/*
 * Shows a searchable list of stocks. onCreate binds the views, creates the presenter with this
 * activity as its IStockView, and asks it to fetch data only when ConnectionDetector reports a
 * connection. The presenter reports back through the progress, success, invalid-response and
 * network-issue callbacks. Each callback that takes a GlobalServiceCase acts only on STOCK_MARKET.
 * A successful load fills the ListView through StockMarketAdaptor, and typing in the search box
 * filters that list.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Adapter.StockMarketAdaptor;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.CurrentDate;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.StockMarket;
import com.mitavel.mdabali.Pojo.StockSummary;
import com.mitavel.mdabali.Presenter.StockMarketPresenter;
import com.mitavel.mdabali.PresenterImpl.StockMarketPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.View.IStockView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockMarketActivity extends AppCompatActivity implements IStockView {
    TransparentProgressDialog progressDialog;
    StockMarketAdaptor stockMarketAdaptor;
    List<StockMarket> stockMarketList;
    List<StockSummary> stockSummaryList;
    CurrentDate currentDate;
    ListView stocklist;
    ConnectionDetector connectionDetector;
    @BindView(R.id.IVback)
    LinearLayout ivBack;
    @BindView(R.id.eng_date)
    TextView eng_date;
    @BindView(R.id.nep_date)
    TextView nep_date;
    StockMarketPresenter stockMarketPresenter;
    @BindView(R.id.et_searchStock)
    EditText etSearchStock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_market);
        // Must run after setContentView so the @BindView fields are filled before ivBack gets its
        // listener.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });
        progressDialog = new TransparentProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);

        stocklist = ((ListView) findViewById(R.id.stocklist));
        connectionDetector = new ConnectionDetector(this);
        stockMarketPresenter = new StockMarketPresenterImpl(this);
        // With no connection, no request is made and no message is shown, so the list stays empty.
        if (connectionDetector.isConnected()) {
            stockMarketPresenter.postDataForStockMarket();
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        // Any case other than STOCK_MARKET is ignored without feedback.
        switch (globalServiceCase) {
            case STOCK_MARKET:
                Toast.makeText(this, "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onScreenPause() {
        // Passes the pause on to the presenter.
        stockMarketPresenter.onScreenPause();
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case STOCK_MARKET:
                // progressDialog is created in onCreate before the presenter, so it exists by the
                // time callbacks arrive.
                if (progressDialog != null)
                    progressDialog.dismiss();
                break;
        }
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case STOCK_MARKET:
                progressDialog.show();
                break;
        }
    }

    @Override
    public void onSuccessStockList(List<StockMarket> stockMarkets, List<StockSummary> stockSummaries) {
        // Closes the dialog directly, in addition to whatever dismissProgress calls the presenter
        // makes.
        progressDialog.dismiss();
        this.stockMarketList = stockMarkets;
        this.stockSummaryList = stockSummaries;
        // Each successful load replaces the adapter with a new one that holds the lists just
        // received.
        stockMarketAdaptor = new StockMarketAdaptor(this, stockMarketList);
        stocklist.setAdapter(stockMarketAdaptor);
        stockMarketAdaptor.notifyDataSetChanged();
        // A watcher is added on every successful load, and each one filters whatever adapter the
        // field holds at that time, on every keystroke.
        etSearchStock.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs through the adapter's Filter, which under Android's Filter contract filters
                // in the background and publishes the results afterwards.
                stockMarketAdaptor.getFilter().filter(charSequence.toString());
                Log.d("counterAdapter", String.valueOf(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onInvalidResponseFromStock(MessageAndStatus messageAndStatus) {
        // Shows the server-supplied message as it is, for responses the presenter judged invalid.
        Toast.makeText(this, messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Capitalises each run of letters and leaves other characters in place; for example, "hELLO
     * world-bank" becomes "Hello World-Bank", because the runs "hELLO", "world" and "bank" are
     * each rewritten.
     */
    private String capitalize(String str) {
        StringBuffer res = new StringBuffer();

        // CASE_INSENSITIVE lets [a-z] also match capital letters, so mixed-case words are matched
        // whole.
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str); // get a matcher object

        while (m.find()) {
            m.appendReplacement(res, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }

        // appendTail copies any text after the last letter run, so trailing digits or punctuation
        // are kept.
        return m.appendTail(res).toString();
    }
}
