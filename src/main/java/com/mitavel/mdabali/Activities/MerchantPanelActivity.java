/*
 * Runs a merchant screen with three actions: two buttons replace this screen with the transaction
 * list or the add-product screen, and the third turns the typed amount into a QR code bitmap one
 * second later and shows it in a dialog. onCreate binds the ButterKnife fields and then attaches
 * the listeners that use them. It also parses the stored user-info JSON from the GlobalState
 * singleton into registerReturn. The up arrow and the back key both open the dashboard and finish
 * this activity.
 */
package com.mitavel.mdabali.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidmads.library.qrgenearator.QRGEncoder;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

public class MerchantPanelActivity extends AppCompatActivity {
    @BindView(R.id.activity_merchant_registartion_panel_transaction_btn)
    Button mtransactionbtn;
    @BindView(R.id.activity_merchant_registration_panel_add_product_btn)
    Button mproductbtn;
    @BindView(R.id.activity_merchant_registration_panel_generate_qr_code_btn)
    Button mgeneratebtnbtn;
    @BindView(R.id.activity_merchant_registration_panel_amount_edit_text)
    EditText mamount;
    @BindView(R.id.activity_merchant_registration_panel_description_edit_text)
    EditText mdescription;
    @BindView(R.id.activity_merchant_regsitration_panel_imageView)
    ImageView imageView;
    String EdittextTextValue ;
    /**
     * Read once, when the activity object is created; onCreate takes the stored user-info JSON
     * from it.
     */
    GlobalState globalState=GlobalState.singleton;
    ProgressDialog mProgress;
    Bitmap bitmap ;
    RegisterReturn registerReturn;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_registration_panel);
        // Every @BindView field is null until this call, and the listeners below use those
        // buttons.
        ButterKnife.bind(this);
        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Merchant Panel");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mProgress = new ProgressDialog(this);
        registerReturn=new Gson().fromJson(globalState.getPREFS_VALID_USER_INFO(),RegisterReturn.class);
        mgeneratebtnbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click posts its own delayed runnable, so several clicks within a second
                // queue several encodings and dialogs.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may be left within the second; its window can show no dialog.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (mamount.length() == 0 ){
                            Toast.makeText(getApplicationContext(), "Please fill all fields", Toast.LENGTH_SHORT).show();
                            mProgress.dismiss();
                        }
                        else{
                            mProgress.setTitle("Loading...");
                            mProgress.setCancelable(false);
                            mProgress.show();
                            // The amount is trimmed before encoding, so text made only of spaces
                            // passes the length check above and becomes an empty string here.
                            EdittextTextValue = mamount.getText().toString().trim();
                            // The text is encoded as plain text, and the last argument sets the
                            // square bitmap's size, here 500 pixels.
                            QRGEncoder qrgEncoder = new QRGEncoder(EdittextTextValue,null,"TEXT_TYPE",500);
                            try {
                                // encodeAsBitmap throws WriterException when encoding fails; both
                                // branches dismiss the progress dialog.
                                bitmap = qrgEncoder.encodeAsBitmap();
                                displayQRImage(bitmap);
                                mProgress.dismiss();
                            } catch (WriterException e) {
                                mProgress.dismiss();
                                e.printStackTrace();
                            }


                        }
                    }
                },1000);

            }
        });
        mtransactionbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish removes this screen, so leaving the transaction list does not come back
                // here.
                Intent intent = new Intent(MerchantPanelActivity.this,MerchantTransactionListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        mproductbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with the transaction button, this screen is finished so the product screen
                // replaces it.
                Intent intent = new Intent(MerchantPanelActivity.this,AddMerchantProductActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * A null bitmap only shows a retry toast; otherwise the QR image goes into a dialog that the
     * ok image closes.
     */
    private void displayQRImage(Bitmap bitmap) {
        Log.d("qr_image",new Gson().toJson(bitmap));
        if(bitmap==null){
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
        }else {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            builder.setView(inflater.inflate(R.layout.dialog_qr_image,null));
            AlertDialog alertDialog= builder.create();
            alertDialog.show();

            // The dialog's views exist only after show creates the dialog, so these lookups come
            // after alertDialog.show().
            ImageView okbtn=(ImageView) alertDialog.findViewById(R.id.dialog_qr_ok_btn);
            ImageView qr_image=(ImageView) alertDialog.findViewById(R.id.dialog_qr_imageview);


            okbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            try{
                qr_image.setImageBitmap(bitmap);
            }catch (Exception e){
                Log.d("Error==>", e.toString());
            }

        }

    }


    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        // The up arrow opens the dashboard and finishes this screen; it does not return true, so
        // the item also goes to the superclass.
        if(item.getItemId()==android.R.id.home){
            startActivity(new Intent(this, Dashboard_V2_Activity.class));
            finish();

        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        // Back behaves like the up arrow: it opens the dashboard and skips the default back
        // handling.
        startActivity(new Intent(this, Dashboard_V2_Activity.class));
        finish();
    }
}
