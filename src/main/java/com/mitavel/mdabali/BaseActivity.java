package com.mitavel.mdabali;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.Amount.AmountModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The screens' common base. Screens that follow connectivity (see NetworkChangeReceiver) override
 * the two callbacks.
 */
public class BaseActivity extends AppCompatActivity {
    /** The preset amounts a payment screen offers for a service (landline, internet, top-up). */
    public List<AmountModel> amountLoad(Context context, RecyclerView recyclerView, String service) {
        // Subisu takes 400 to 25000, so its presets start at 400.
        String[] amounts = "subisu".equals(service) ? new String[]{"400", "1000", "1500", "3000", "5000"}
                : "postpaid".equals(service) || "landline".equals(service) || "internet".equals(service)
                ? new String[]{"100", "200", "300", "500", "1000"} : new String[]{"10", "20", "50", "100", "200", "500"};
        List<AmountModel> list = new ArrayList<>();
        for (String amount : amounts) {
            list.add(new AmountModel(amount));
        }
        return list;
    }

    public void InternetConnected() {
    }

    public void NoInternetConeection() {
    }
}
