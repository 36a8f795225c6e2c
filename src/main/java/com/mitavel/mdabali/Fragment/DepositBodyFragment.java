/*
 * Builds its list view in code and parses the required "deposit" argument from JSON into statement
 * rows. Each row becomes two lines of text shown through a plain ArrayAdapter. A missing JSON
 * string parses to null and leaves the list empty, where the loop would otherwise fail.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

/** Body of the deposit statement screen: the rows handed over as JSON under "deposit". */
public class DepositBodyFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        // A view id lets the framework save and restore the list's scroll state when the fragment
        // is recreated.
        list.setId(R.id.lv_depositBody_rows);
        // The TypeToken keeps the element type of the list, which a plain class literal would lose
        // to erasure.
        List<DStatement.data> data = new Gson().fromJson(requireArguments().getString("deposit"),
                new TypeToken<List<DStatement.data>>() {
                }.getType());
        List<String> rows = new ArrayList<>();
        if (data != null) {
            for (DStatement.data row : data) {
                // Line one is the date and description, two spaces apart. Line two is the drcr
                // value, the rs label and amount, then four spaces and the balance label with its
                // value.
                rows.add(row.getDate() + "  " + row.getDescription() + "\n" + row.getDrcr() + " " + getString(R.string.rs)
                        + " " + row.getAmount() + "    " + getString(R.string.balance) + " " + row.getBalance());
            }
        }
        list.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.spinner_item_header, rows));
        return list;
    }
}
