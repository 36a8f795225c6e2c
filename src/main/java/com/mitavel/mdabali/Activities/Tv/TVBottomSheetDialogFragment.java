/*
 * Bottom sheet that shows the last saved TV transaction of one type and hands a tapped row back to
 * the payment screen. The type is kept in the fragment arguments, and onViewCreated reads it back
 * from them. It uses the type both as the SharedPreferences file name and as the key, and the
 * value stored there is a JSON string. A stored single space means nothing was saved, and then the
 * "no transaction" text replaces the list. Otherwise the JSON is parsed into one TVParameter and
 * shown through TVTransactionAdapter, whose taps come back through itemClicked.
 */
package com.mitavel.mdabali.Activities.Tv;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

import java.util.ArrayList;

/**
 * itemClicked casts the host activity to TvPaymentActivity, so this sheet must be shown from that
 * activity or the cast throws ClassCastException.
 */
public class TVBottomSheetDialogFragment extends BottomSheetDialogFragment implements TVTransactionAdapter.TransactionInterface {

    @BindView(R.id.rv_neaOfflineTransactions)
    RecyclerView recyclerView;
    @BindView(R.id.img_cross)
    TextView imageView;

    @BindView(R.id.noTransaction)
    TextView noTransaction;

    Dialog dialog;
    TVParameter tvParameter;
    /**
     * The adapter reads this list. Each time onViewCreated finds a stored transaction, it adds one
     * parsed entry.
     */
    ArrayList<TVParameter> previousTransactions = new ArrayList<>();
    TVTransactionAdapter tvTransactionAdapter;
    DatabaseAccessHelper db;
    String type="";
    public TVBottomSheetDialogFragment(String type) {
        this.type=type;
        // Kept in the arguments too, so a sheet the system re-creates shows the same type.
        Bundle args = new Bundle();
        args.putString("type", type);
        setArguments(args);
    }

    /**
     * The system needs a no-argument constructor to re-create a fragment. In that case the type
     * comes back only from the saved arguments.
     */
    public TVBottomSheetDialogFragment() {
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is kept so that the cross view can dismiss it later.
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_nea_offline_transactions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The type is taken from the arguments rather than the field, so a sheet re-created
        // through the no-argument constructor still gets it.
        type = getArguments().getString("type");
        db=new DatabaseAccessHelper(getActivity());
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(type, Context.MODE_PRIVATE);
        // The default of a single space stands for "never saved", so the check below compares
        // against that exact string.
        String latestTransaction = sharedPreferences.getString(type, " ");
        if (latestTransaction.equals(" ")) {
            noTransaction.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            noTransaction.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Gson maps the stored JSON onto TVParameter, so the field names in the saved JSON
            // must match that class.
            tvParameter = new Gson().fromJson(latestTransaction, TVParameter.class);
            previousTransactions.add(tvParameter);

            imageView.setOnClickListener(view1 -> dialog.dismiss());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            tvTransactionAdapter = new TVTransactionAdapter(getActivity(), previousTransactions, this);
            recyclerView.setAdapter(tvTransactionAdapter);
        }

    }

    @Override
    public void itemClicked(TVParameter tvParameters) {
        ((TvPaymentActivity) getActivity()).onPreviousDataClicked(tvParameters);
    }

}
