/*
 * Shows a list of insurance entries as tappable logos in a RecyclerView. The adapter keeps the
 * caller's context and list, inflates one insurance_item_single_layout per row, and in
 * onBindViewHolder picks a logo drawable from the entry's code and wires a click that opens a
 * detail screen. The click passes the entry's code and name as the extras insurance_code and
 * insurance_name. Codes PRIMELIFE and PRIMELOAN open PrimeLifeInsuranceActivity, and every other
 * code opens InsuranceBillDetailsActivity.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.InsuranceBillDetailsActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.PrimeLifeInsuranceActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model.InsuranceCounterModel;
import com.mitavel.mdabali.R;

import java.util.List;

public class InsuranceCounterAdapter extends RecyclerView.Adapter<InsuranceCounterAdapter.ViewHolder> {
    Context context;
    /**
     * The list is kept by reference, so the row count follows later changes the caller makes to
     * the same list.
     */
    List<InsuranceCounterModel.Data> arrayList;
    public InsuranceCounterAdapter(Context context, List<InsuranceCounterModel.Data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while
        // still applying the parent's layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.insurance_item_single_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final InsuranceCounterModel.Data data = arrayList.get(position);
        // Logs each bound entry as JSON under the tag dataInsurance, once per bind.
        Log.d("dataInsurance",new Gson().toJson(data));


        // The listener is set on every bind, so a recycled row's earlier listener is replaced and
        // the final data captured here is always the row's current entry.
        holder.itemView.setOnClickListener(view -> {
            // Example: code PRIMELOAN fails the first test, takes the else branch and opens
            // PrimeLifeInsuranceActivity; code SUNLIFE passes both inequality tests and opens
            // InsuranceBillDetailsActivity.
            if(!data.getCode().equals("PRIMELIFE") && !data.getCode().equals("PRIMELOAN")) {
                Intent intent = new Intent(context, InsuranceBillDetailsActivity.class);
                intent.putExtra("insurance_code", data.getCode());
                intent.putExtra("insurance_name", data.getName());
                context.startActivity(intent);
            }else{
                Intent intent = new Intent(context, PrimeLifeInsuranceActivity.class);
                intent.putExtra("insurance_code", data.getCode());
                intent.putExtra("insurance_name", data.getName());
                context.startActivity(intent);
            }
        });

        // The logo is chosen by exact, case-sensitive string match; PRIMELIFE and PRIMELOAN share
        // the prime_life drawable, and a code matching none of the branches sets no drawable here.
        if (data.getCode().equals("CITIZENLIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_citizen_insurance));
        } else if (data.getCode().equals("RELIANCELIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_reliance_insurance));
        } else if (data.getCode().equals("RELIABLE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_reliable_insurance));
        } else if (data.getCode().equals("SUNLIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.img_sunnepal_insurance));
        }else if (data.getCode().equals("NLINSURANCE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_nepal_life_insurance));
        }else if (data.getCode().equals("JTINSURANCE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_jyoti_insurance));
        }else if (data.getCode().equals("ASIANLIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.asian_life_insurance));
        }else if (data.getCode().equals("GURANSLIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.gurans_life_insurance));
        }else if (data.getCode().equals("NLIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.national_life_insurance));
        }else if (data.getCode().equals("PRABHULIFE")){
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.prabhu_life));

        }else if (data.getCode().equals("SURYALIFE")){
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.surya_life));

        }else if (data.getCode().equals("MAHALAXMILIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.mahalaxmi_life));
        }else if (data.getCode().equals("SANIMALIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.sanima_life));
        }else if (data.getCode().equals("PRIMELIFE")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.prime_life));
        }else if (data.getCode().equals("PRIMELOAN")) {
            holder.mImage.setImageDrawable(context.getResources().getDrawable(R.drawable.prime_life));
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.insurance_iv)
        ImageView mImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills mImage from the item view, so mImage can be used as soon as
            // the constructor returns.
            ButterKnife.bind(this,itemView);
        }
    }
}
