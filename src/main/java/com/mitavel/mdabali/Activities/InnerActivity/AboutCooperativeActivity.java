/*
 * Shows the cooperative's contact and location screen: a map marker at coordinates read from
 * string resources, call and mail shortcuts, and cards leading to branch, product, remittance and
 * other-service screens. onCreate binds the annotated views through ButterKnife, reads the
 * coordinates and then asks the map fragment for its map, which arrives later in onMapReady and
 * uses the stored LatLng. Going back can also broadcast CLOSE_LAYOUT and reset the inner-fragment
 * flag in GlobalState before finishing.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.Activities.OtherServices.Activity.OtherServicesActivity;
import com.mitavel.mdabali.Activities.Remittance.Activity.RemittanceActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class AboutCooperativeActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {

    LinearLayout ivBackAboutCooperative;
    MaterialCardView mBranchesButton;
    @BindView(R.id.activity_about_cooperative_products)
    MaterialCardView viewproductsBtn;
    TextView mCooperativePhone;
    TransparentProgressDialog mProgressDialog;
    @BindView(R.id.tv_aboutCooperative_call)
    ImageView IVCall;
    List<Fetch_Products_Model.Data> dataList;
    ArrayList<String> list = new ArrayList<>();
    MapFragment mapFragment;
    @BindView(R.id.tv_aboutCooperative_mail)
    ImageView tvMail;
    MaterialCardView remittance, otherservice, loan, deposite;
    /**
     * Set in onCreate before getMapAsync is requested, so onMapReady finds it already assigned.
     */
    private LatLng LATLONG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_cooperative_new);
        // Must run after setContentView and before the listeners below, because viewproductsBtn,
        // IVCall and tvMail are assigned only by this bind; using them earlier would throw
        // NullPointerException.
        ButterKnife.bind(this);
        mProgressDialog =new TransparentProgressDialog(this);
        // Both coordinates must be plain decimal numbers in the string resources, or parseDouble
        // throws and the screen fails to open.
        double lat= Double.parseDouble(getResources().getString(R.string.LATITUDE));
        double lon= Double.parseDouble(getResources().getString(R.string.LONGITUDE));
       LATLONG = new LatLng(lat,lon);
        mBranchesButton = (MaterialCardView) findViewById(R.id.activity_about_cooperative_branches_button);
        // The cast throws ClassCastException if R.id.map holds another fragment type; getMapAsync
        // returns at once and delivers the map later through onMapReady.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        mCooperativePhone = (TextView) findViewById(R.id.activity_about_cooperative_phone_text);
        ivBackAboutCooperative=findViewById(R.id.iv_back_aboutCooperative);
        ivBackAboutCooperative.setOnClickListener(v -> {
            onBackPressed();
        });

        mBranchesButton.setOnClickListener((view -> {
            startActivity(new Intent(AboutCooperativeActivity.this, BranchlistActivity.class));
        }));

        viewproductsBtn.setOnClickListener((view -> {
            startActivity(new Intent(AboutCooperativeActivity.this, ProductsActivityV2.class));
        }));

        remittance = findViewById(R.id.remittance);
        otherservice = findViewById(R.id.otherservices);
        // Only remittance and otherservice are routed through onClick; the other cards use their
        // own lambdas.
        remittance.setOnClickListener(this);
        otherservice.setOnClickListener(this);
        IVCall.setOnClickListener(v -> {
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            // Builds a tel: URI from the visible phone text, trimmed of surrounding spaces, and
            // leaves the dialling to whatever app handles that URI.
            callIntent.setData(Uri.parse("tel:"+mCooperativePhone.getText().toString().trim()));
            startActivity(callIntent);
        });

        tvMail.setOnClickListener(v -> {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            // EXTRA_EMAIL takes a String array even for one address; the text/plain type decides
            // which apps the chooser offers.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.coopeative_email)});
            startActivity(Intent.createChooser(emailIntent, ""));
        });

    }



    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view id, and each branch passes a different product_id string,
        // 1 to 4, to the screen it starts.
        if (view.getId() == R.id.loan) {
            Intent intent = new Intent(AboutCooperativeActivity.this, SubProductListActivity.class);
            intent.putExtra("product_id", "1");
            startActivity(intent);

        } else if (view.getId() == R.id.deposite) {
            Intent intent = new Intent(AboutCooperativeActivity.this, SubProductListActivity.class);
            intent.putExtra("product_id", "2");
            startActivity(intent);

        } else if (view.getId() == R.id.remittance) {
            Intent intent = new Intent(AboutCooperativeActivity.this, RemittanceActivity.class);
            intent.putExtra("product_id", "3");

            startActivity(intent);

        } else if (view.getId() == R.id.otherservices) {
            Intent intent = new Intent(AboutCooperativeActivity.this, OtherServicesActivity.class);
            intent.putExtra("product_id", "4");
            startActivity(intent);

        }

    }


    @Override
    public void onBackPressed() {
        // The flag is compared as a string, ignoring case; when it reads InnerTrue, a local
        // broadcast with action CLOSE_LAYOUT reaches receivers in this app and the flag switches
        // to InnerFalse, so the next back press does not send it again. super.onBackPressed runs
        // in both cases.
        if (GlobalState.singleton.getPrefsIsInnerFragment().equalsIgnoreCase("InnerTrue")) {
            Intent intent = new Intent("CLOSE_LAYOUT");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            GlobalState.singleton.setPrefsIsInnerFragment("InnerFalse", 1);
        }
        super.onBackPressed();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        Marker cooperativeAddress = googleMap.addMarker(new MarkerOptions().position(LATLONG).title(getResources().getString(R.string.coopeative_name)).snippet(getResources().getString(R.string.cooperative_address)));
        // showInfoWindow opens the popup with name and address without waiting for a tap.
        cooperativeAddress.showInfoWindow();
        // The camera jumps to the marker at zoom 15 first; animateCamera then runs a 2000 ms zoom
        // to the same level with no completion callback.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLONG, 15));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);

    }
}
