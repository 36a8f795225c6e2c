/*
 * Shows the About screen. It inflates the layout, wires a back arrow to the activity's back
 * handling, and makes the website, terms and email text views open a browser or a send-mail
 * chooser. onCreateView inflates first and then calls declarations, which looks views up in the
 * stored root, so that order must hold.
 */
package com.mitavel.mdabali.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.R;

public class AboutAppFragment extends Fragment {
    View view;
    TextView mCompanyWebsite, mCompanyEmail, mCompanyTerms;
    AppCompatImageView ivBack;
    TextView mAppVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_about_app, container, false);
        declarations();
        // Returning true consumes every touch on the root, so touches do not fall through to views
        // beneath this fragment.
        view.setOnTouchListener((view, motionEvent) -> true);
        ivBack = (AppCompatImageView) view.findViewById(R.id.iv_aboutApp_back);
        ivBack.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });
        return view;
    }

    public void declarations() {
        mCompanyWebsite = (TextView) view.findViewById(R.id.fragment_about_app_info_developers);
        mCompanyEmail = (TextView) view.findViewById(R.id.fragment_about_app_email);
        mCompanyTerms = (TextView) view.findViewById(R.id.fragment_about_app_terms_and_condition);
        mCompanyWebsite.setOnClickListener(view -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/info/"))));
        mCompanyTerms.setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/apps/terms/")))
        );
        mCompanyEmail.setOnClickListener(view -> {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            // EXTRA_EMAIL takes a String array; the address is whatever text the email view shows
            // at click time.
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{mCompanyEmail.getText().toString()});
            // Wrapping the intent in a chooser lets the user pick the mail app each time; the
            // chooser title is left empty.
            startActivity(Intent.createChooser(i, ""));

        });


    }
}
