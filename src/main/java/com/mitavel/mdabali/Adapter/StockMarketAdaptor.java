/*
 * A ListView adapter that holds the full stockList and the shown subset, which at first is the
 * same list object. getCount, getItem and getView read only the shown subset. The filter always
 * searches the full list and publishes its matches into the shown subset, so a shorter query
 * widens the result again rather than narrowing the previous one.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.mitavel.mdabali.Pojo.StockMarket;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the share-price list: company, last traded price and change. The filter keeps the
 * companies whose name contains the search text, in any letter case.
 */
public class StockMarketAdaptor extends BaseAdapter implements Filterable {
    private final Context context;
    private final List<StockMarket> stockList;
    /**
     * Replaced by each published filter result; the full list itself is never altered.
     */
    private List<StockMarket> shown;

    public StockMarketAdaptor(Context context, List<StockMarket> stockList) {
        this.context = context;
        this.stockList = stockList;
        this.shown = stockList;
    }

    @Override
    public int getCount() {
        return shown.size();
    }

    @Override
    public StockMarket getItem(int position) {
        return shown.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id changes whenever filtering shifts the rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and only its three texts are reset below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.list_stock_item, parent, false);
        StockMarket stock = shown.get(position);
        ((TextView) row.findViewById(R.id.stock_company)).setText(stock.getCompany());
        ((TextView) row.findViewById(R.id.stock_ltp)).setText(stock.getLtp());
        ((TextView) row.findViewById(R.id.stock_change)).setText(stock.getChange());
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Both sides are lowercased: the query "BANK" becomes "bank" and matches "Nabil
                // Bank". An empty query matches every company that has a name.
                String query = constraint.toString().toLowerCase();
                List<StockMarket> found = new ArrayList<>();
                for (StockMarket stock : stockList) {
                    // An entry with a null company name is left out of every filtered result, even
                    // for an empty query.
                    if (stock.getCompany() != null && stock.getCompany().toLowerCase().contains(query)) {
                        found.add(stock);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and this method on the UI
                // thread, so the swap and the redraw happen where views may be touched.
                shown = (List<StockMarket>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
