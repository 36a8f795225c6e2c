/*
 * Runs an entry screen that asks for a set of runtime permissions, shows a four-page banner
 * carousel that turns by itself with tab indicators, and sends four buttons to the login,
 * register, re-register and online-request screens. declarations wires the clicks, binds the
 * ButterKnife fields, fills the adapter and starts the carousel timer through the page-change
 * callback. One Handler runs the advance and reset runnables, and onDestroy removes everything
 * still pending on it. Every started screen uses request code 1, and its result closes this
 * activity. A dialog path also posts a Base64-wrapped parameter map through RestClient and shows
 * the returned status message.
 */
package com.mitavel.mdabali.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mitavel.mdabali.Activities.RequestMobileBanking.RequestMobileBankingActivity;
import com.mitavel.mdabali.Adapter.MainBannerAdapter;
import com.mitavel.mdabali.Pojo.Receive.LoanProductList;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.ResetPassword;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class MainActivity extends Activity implements View.OnClickListener{
    TextView btn_applyOnline;
    TextView mMitaVel;
    TextView mReRegister;
    @BindView(R.id.MainImageSlider)
    ViewPager2 viewPagerImageSlider;
    Handler handler;
    Runnable sliderRunnable;
    @BindView(R.id.tabIndicatorMain)
    TabLayout tabIndicator;
    private MainBannerAdapter mainadapter;
    MaterialButton mLoginButton,mRegisterButton;
    Intent intent,intentReRegister;
    ArrayList<ImageUrl>imageUrls=new ArrayList<>();
    ResetPassword ResetPassword;
    AlertDialog alertDialog;
     /**
      * Returns false at the first permission not granted; with a null context or a null array
      * nothing is checked and the result is true, as it is for an empty array.
      */
     public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main__v2);
        declarations();
        requestPermission(this);
    }
    private void requestPermission(Activity activity) {
        String[] PERMISSIONS = {
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_CONTACTS,
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.GET_ACCOUNTS
        };
        // When any one of the permissions is missing, the whole array is requested at once with
        // request code 1.
        if (!hasPermissions(MainActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    PERMISSIONS, 1);
        }
    }

    /**
     * Base64.DEFAULT wraps output lines at 76 characters and adds a trailing newline, so the
     * result ends in a line break.
     */
    public static  String base64Encode(String data) {
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
    public void declarations(){
        mLoginButton=findViewById(R.id.activity_login_login_button);
        mRegisterButton=findViewById(R.id.activity_login_register_button);
        mReRegister=findViewById(R.id.activity_login_re_register_textview);
        mLoginButton.setOnClickListener(this);
        mRegisterButton.setOnClickListener(this);
        mReRegister.setOnClickListener(this);
        btn_applyOnline = findViewById(R.id.btn_applyOnline);
        btn_applyOnline.setOnClickListener(this);

        // The ViewPager2 and TabLayout fields stay null until this bind call, so it must come
        // before the carousel setup below.
        ButterKnife.bind(this);

        // The order of these four items is the page order, and the list size drives both the reset
        // check and the starting page.
        imageUrls.add(new ImageUrl(R.drawable.ic_khanepani_main,"Khane Pani","Now you can easily pay Khanepani bills using Natural Smart App."));
        imageUrls.add(new ImageUrl(R.drawable.ic_nea_white,"NEA","Now you can easily pay electricity bills using Natural Smart App."));
        imageUrls.add(new ImageUrl(R.drawable.ibft_white,"Inter Bank Fund Transfer","Now you can easily send and receive money to banks using Natural Smart App."));
        imageUrls.add(new ImageUrl(R.drawable.ic_wallet_white,"Wallet","Now you can easily load funds to your wallet using Natural Smart App."));
        mainadapter = new MainBannerAdapter(this, imageUrls);

        viewPagerImageSlider.setAdapter(mainadapter);
        // A limit of 11 is larger than the four pages, so every page stays created.
        viewPagerImageSlider.setOffscreenPageLimit(11);
        viewPagerImageSlider.setClipToPadding(false);
        View child=viewPagerImageSlider.getChildAt(0);
       int overScroll =child.getOverScrollMode();
        CompositePageTransformer compositePageTransformer=new CompositePageTransformer();
        // Adds a 40 px gap between pages. The lambda sets height scale 0.85 + 0.15 * (1 -
        // |position|): 1.0 for the centred page, 0.925 at position 0.5 and 0.85 for a neighbour at
        // 1.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer((page, position) -> {
            float r=1-Math.abs(position);
            page.setScaleY(0.85f + r * 0.15f);

        });
        // The no-argument Handler uses the current thread's looper, which here is the main thread,
        // because declarations is called from onCreate.
        handler=new Handler();
        sliderRunnable=new Runnable() {
            @Override
            public void run() {
                // Moves forward one page with animation. If that lands on the last index (3 of 4),
                // a second post scrolls back to page 0 one second later.
                viewPagerImageSlider.setCurrentItem(viewPagerImageSlider.getCurrentItem()+1,true);
                if(viewPagerImageSlider.getCurrentItem()==((imageUrls.size() )-1)) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewPagerImageSlider.setCurrentItem(0);
                        }
                    },1000);
                }
            }
        };
        viewPagerImageSlider.setPageTransformer(compositePageTransformer);
        viewPagerImageSlider.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any page selection, whether by swipe, tab or timer, cancels the pending advance
                // and restarts a 3000 ms countdown, so the carousel moves only after three seconds
                // on one page.
                handler.removeCallbacks(sliderRunnable);
                handler.postDelayed(sliderRunnable,3000);
            }
        });
        // The mediator makes one tab per adapter item and keeps tab and page selection in step;
        // the empty lambda leaves each tab's text and icon unset.
        new TabLayoutMediator(tabIndicator,viewPagerImageSlider,((tab, position) ->{ })).attach();
        // Starts on index 4/2 = 2 without animation. This selection reaches the callback above and
        // starts the first countdown.
        viewPagerImageSlider.setCurrentItem(imageUrls.size()/2,false);

    }
    @Override
    public void onClick(View v) {
        // Each button starts its screen with request code 1, so onActivityResult closes this
        // activity once that screen returns.
        switch (v.getId()){
            case R.id.activity_login_login_button:
                intent =new Intent(MainActivity.this, LoginActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.activity_login_register_button:
                intent =new Intent(MainActivity.this,RegisterActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.activity_login_re_register_textview:
                intentReRegister =new Intent(MainActivity.this,ReRegisterActivity.class);
                startActivityForResult(intentReRegister,1);
                break;
            case R.id.btn_applyOnline:
                intent =new Intent(MainActivity.this,RequestMobileBankingActivity.class);
                startActivityForResult(intent,1);
                break;
        }
    }


    /**
     * Holds one banner page: a drawable resource id, a title and a description, read by
     * MainBannerAdapter.
     */
    public static class ImageUrl{
        private int imageResource;
        private String ImageDetail;
        private String Desc;

        public ImageUrl(int imageResource, String imageDetail, String imageDesc) {
            this.imageResource = imageResource;
            ImageDetail = imageDetail;
            Desc = imageDesc;
        }

        public int getImageResource() {
            return imageResource;
        }

        public void setImageResource(int imageResource) {
            this.imageResource = imageResource;
        }

        public String getImageDetail() {
            return ImageDetail;
        }

        public void setImageDetail(String imageDetail) {
            ImageDetail = imageDetail;
        }

        public String getDesc() {
            return Desc;
        }

        public void setDesc(String desc) {
            Desc = desc;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with code 1 finishes this screen whatever the resultCode; permission results
        // come through a different callback and never reach here.
        if (requestCode == 1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes both the pending advance and any pending reset, so neither one runs
        // after the views are gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Builds a dialog that cannot be cancelled; okay dismisses it and then sends the request,
     * while cancel only dismisses.
     */
    private void openPinAlertDialogProductList() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater li = getLayoutInflater();
        View promptsView = li.inflate(R.layout.password_reset_dialog, null);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setCancelable(false);
        final EditText userTPin = promptsView.findViewById(R.id.dialog_pin_validation_edit_text);
        Button okay = promptsView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancel = promptsView.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = alertDialogBuilder.create();
        /*
         * on click listener for yes
         * */
        okay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                callRetrofitForRestPassword();
            }
        });

        /*
         * on click listener for cancel
         * */
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });



        alertDialog.show();
    }
    /**
     * HashMap.toString gives text in the form {key=value, ...}, in hash order rather than
     * insertion order. That text is Base64-encoded and wrapped between fixed prefix and suffix
     * strings to form the request value.
     */
    private void callRetrofitForRestPassword() {
        HashMap<String, String> forgotPassword1 = new HashMap<>();
       forgotPassword1.put("mobile","9800000000");
       forgotPassword1.put("imei","000000000000000");
       forgotPassword1.put("cooperativeID",getString(R.string.COOPERATIVE_ID));
       String dataProductList = "aaa35zzz@#*({"+base64Encode(forgotPassword1.toString())+"||})%";
        Log.d("dataProductList",dataProductList);

        Log.d("loadn_productList", dataProductList);

        Call<LoanProductList> stringCall1 = RestClient.getClient().getLoanProductList(dataProductList);
        // The call runs asynchronously. A body whose status is not the string "true" shows its
        // message, a null body shows a fixed text, and a network failure shows nothing.
        stringCall1.enqueue(new Callback<LoanProductList>() {
            @Override
            public void onResponse(Response<LoanProductList> response) {
                if (response.body() != null) {

                    if (!response.body().getStatus().equals("true")) {

                        new CustomToastNew(MainActivity.this).showInfoToast(response.body().getMessage());
                    }
                } else {

                    new CustomToastNew(MainActivity.this).showInfoToast("productlist");
                }
            }

            @Override
            public void onFailure(Throwable t) {


            }
        });

    }

}
