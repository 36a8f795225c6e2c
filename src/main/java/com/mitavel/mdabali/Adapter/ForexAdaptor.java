/*
 * Backs a ListView of exchange rates: each Forex in the list becomes one row showing its currency,
 * unit, buying and selling values.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitavel.mdabali.Pojo.Forex;
import com.mitavel.mdabali.R;

import java.util.List;

/** Rows of the exchange-rate list: currency, unit, buying and selling rate. */
public class ForexAdaptor extends BaseAdapter {
    private final Context context;
    private final List<Forex> forexList;

    public ForexAdaptor(Context context, List<Forex> forexList) {
        this.context = context;
        this.forexList = forexList;
    }

    @Override
    public int getCount() {
        return forexList.size();
    }

    @Override
    public Forex getItem(int position) {
        return forexList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list's order doesn't
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only its texts are overwritten, so scrolling does
        // not inflate a new row each time.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_forex_item, parent, false);
        // The four views are looked up on every call, since no holder is kept.
        Forex forex = forexList.get(position);
        ((TextView) row.findViewById(R.id.forex_currency)).setText(forex.getCurrency());
        ((TextView) row.findViewById(R.id.forex_unit)).setText(forex.getUnit());
        ((TextView) row.findViewById(R.id.forex_buying)).setText(forex.getBuying());
        ((TextView) row.findViewById(R.id.forex_selling)).setText(forex.getSelling());
        return row;
    }
}
