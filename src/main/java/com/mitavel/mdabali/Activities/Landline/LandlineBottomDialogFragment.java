/*
 * Shows saved landline transactions in a bottom sheet and sends the chosen one back to the host
 * activity. Once the view exists, it binds its views and reads the list from the local database
 * through DatabaseAccessHelper. It then gives that list to a LandlineAdapter, with itself as the
 * click callback. Picking a row calls loadLandlineData on the host, which therefore has to be a
 * LandlineActivity.
 */
package com.mitavel.mdabali.Activities.Landline;

import android.annotation.SuppressLint;
import android.app.Dialog;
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
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

public class LandlineBottomDialogFragment extends BottomSheetDialogFragment implements LandlineAdapter.TransactionInterface
{
    @BindView(R.id.rv_neaOfflineTransactions)
    RecyclerView recyclerView;

    @BindView(R.id.img_cross)
    TextView imageView;
    DatabaseAccessHelper db;
    LandlineAdapter landlineAdapter;
    /**
     * Kept so the close control can dismiss the sheet. onCreateDialog runs before onViewCreated,
     * so this is set by the time a click can arrive.
     */
    Dialog dialog;

    @SuppressLint ("RestrictedApi")
    @Override
    public Dialog onCreateDialog (Bundle savedInstanceState)
    {
        dialog = super.onCreateDialog (savedInstanceState);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate (R.layout.bottom_sheet_nea_offline_transactions, container, false);
    }

    @Override
    public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated (view, savedInstanceState);
        ButterKnife.bind (this, view);
        db = new DatabaseAccessHelper (getActivity ());

        imageView.setOnClickListener (v -> dialog.dismiss ());
        recyclerView.setLayoutManager (new LinearLayoutManager (getActivity ()));

        landlineAdapter = new LandlineAdapter (getActivity (), db.getLandlineDetails (), this);
        recyclerView.setAdapter (landlineAdapter);
        // The empty-state view is shown only when the database returned no rows, and is hidden
        // otherwise.
        view.findViewById (R.id.noTransaction).setVisibility (landlineAdapter.getItemCount () == 0 ? View.VISIBLE : View.GONE);

    }

    /**
     * The cast throws ClassCastException if the sheet is shown over any activity other than
     * LandlineActivity.
     */
    @Override
    public void itemClicked (TopUpParameters topUpParameters)
    {
        ((LandlineActivity) getActivity ()).loadLandlineData (topUpParameters);
    }
}
