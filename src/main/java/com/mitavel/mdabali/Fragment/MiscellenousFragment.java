/*
 * Shows a menu of three tiles that open the forex, gold and silver, and stock market screens as
 * separate activities, plus a back arrow that hands control to the hosting activity. onCreateView
 * inflates the layout and then calls declarations, which looks up the tiles in that stored root.
 * declarations also registers this fragment as the tiles' shared click listener. onClick then
 * chooses which activity to start by the id of the tapped view.
 */
package com.mitavel.mdabali.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mitavel.mdabali.Activities.InnerActivity.ForexActivity;
import com.mitavel.mdabali.Activities.InnerActivity.GoldSilverActivity;
import com.mitavel.mdabali.Activities.InnerActivity.StockMarketActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.communication.TabCloseListener;

public class MiscellenousFragment extends Fragment implements View.OnClickListener {

    View view;
    LinearLayout foreximg, goldsilverimg, stockimg;
    TabCloseListener tabCloseListener;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;
    AppCompatImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_miscellenous_frahment, container, false);

        declarations();
        return view;
    }

    public void declarations() {

        ivBack = (AppCompatImageView) view.findViewById(R.id.iv_miscellaneous_back);
        // Back is delegated to the activity, so what happens next depends on how the activity
        // handles back presses.
        ivBack.setOnClickListener(view -> getActivity().onBackPressed());
        foreximg = (LinearLayout) view.findViewById(R.id.fragment_misc_forex_img);
        goldsilverimg = (LinearLayout) view.findViewById(R.id.fragment_misc_gold_img);
        stockimg = (LinearLayout) view.findViewById(R.id.fragment_misc_stock_img);

        // All three tiles share this fragment's onClick, which tells them apart by view id.
        foreximg.setOnClickListener(this);
        goldsilverimg.setOnClickListener(this);
        stockimg.setOnClickListener(this);

        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();

    }

    @Override
    public void onClick(View view) {
        // Each matching id starts a new activity on top of the host; a click on a view with any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.fragment_misc_forex_img:
                startActivity(new Intent(getActivity(), ForexActivity.class));
                break;
            case R.id.fragment_misc_gold_img:
                startActivity(new Intent(getActivity(), GoldSilverActivity.class));
                break;
            case R.id.fragment_misc_stock_img:
                startActivity(new Intent(getActivity(), StockMarketActivity.class));
                break;
        }
    }

    /**
     * Only delegates to the superclass; nothing from the activity is stored here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
