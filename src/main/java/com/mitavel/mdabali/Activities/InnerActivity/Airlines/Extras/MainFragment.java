/*
 * Collects one passenger's details on a single page of a multi-page passenger form and hands them
 * to the host AirlinesPassengerDetailActivity. The page number arrives as the "position" argument.
 * Username and mobile are prefilled from the stored user record in GlobalState. Chip and spinner
 * listeners keep the chosen type, gender code and title in fields. Next checks those fields, saves
 * a QuestionPojo through the activity and then, after a short delay, asks the activity to move to
 * the next page.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.AirlinesPassengerDetailActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
    Gson gson = new Gson();
    private String mFirstName;
    private String mLastName;
    private String mAdultInfo;
    private String mGender;
    private String mPassengerType;

    RegisterReturn registerReturn;
    GlobalState state;
    String Username,MobileNo;

    ChipGroup chipGroupType,chipGroupGender;
    /**
     * Both start empty, which is how the Next handler tells that no chip has been chosen yet.
     */
    String type="",genderType="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passenger_detail_new,container,false);
        // The fragment must be created with arguments holding "position". The value is only shown
        // in the page label.
        String pos = getArguments().getString("position");

        state = GlobalState.singleton;
        // A stored user record must exist here, because its username and mobile are read right
        // away to prefill the form.
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        Username = registerReturn.getUsername();
        MobileNo = registerReturn.getMobile();

        chipGroupType = view.findViewById(R.id.chipgroup_type);
        chipGroupGender = view.findViewById(R.id.chip_group_gender);

        // on below line we are adding click listener to our chip group
        chipGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            // on below line we are getting the chip which is currently checked.
            Chip chip = chipGroupType.findViewById(checkedId);

            // on below line we are checking if chip is null or not.
            if (chip != null) {
                // on below line we are getting the text inside our chip.
                type = chip.getText().toString();

            }
        });
        // Any checked chip text other than "Male" maps to "F". When the check is cleared, no chip
        // is found: a toast appears and the previous genderType is kept. The type group above also
        // keeps its old value in that case.
        chipGroupGender.setOnCheckedChangeListener((group, checkedId) -> {
            // on below line we are getting the chip which is currently checked.
            Chip chip = chipGroupGender.findViewById(checkedId);

            // on below line we are checking if chip is null or not.
            if (chip != null) {
                // on below line we are getting the text inside our chip.
                if (chip.getText().toString().equals("Male")){
                    genderType = "M";
                }else {
                    genderType = "F";

                }

            }else{
                Toast.makeText(getActivity(), "Please check Gender", Toast.LENGTH_SHORT).show();
            }

        });
        final EditText etFirstName = view.findViewById(R.id.fragment_main_first_name);
        final EditText etLastName = view.findViewById(R.id.fragment_main_last_name);

        final EditText etUsername = view.findViewById(R.id.fragment_main_user_namee);
        final EditText etMobile = view.findViewById(R.id.fragment_main_mobile_number);

        etUsername.setText(Username);
        etMobile.setText(MobileNo);

        final TextView tvPageCount = view.findViewById(R.id.fragment_passenger_detail_page_number);
        final Spinner adultInfo = view.findViewById(R.id.adult_info);

        // Every title ends in a dot, which the save step strips off.
        List<String> spinList = new ArrayList<>();
        spinList.add("Mr.");
        spinList.add("Mrs.");
        spinList.add("Ms.");


        for (int i = 0; i < spinList.size(); i++) {
            // on below lines we are creating an adapter
            // and passing our array list inside it.
            ArrayAdapter ad = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_layout, spinList);

            // after that we are setting drop down layout
            ad.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);

            // on below line we are setting
            // adapter to our spinner.
            adultInfo.setAdapter(ad);
            adultInfo.setSelected(true);
            adultInfo.setSelection(0);
        }

        // Touching either prefilled field makes it focusable. Returning false leaves the event to
        // the view's normal touch handling.
        etUsername.setOnTouchListener((v, event) -> {

            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });

        etMobile.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
        tvPageCount.setText("Passenger Number: "+pos);

        adultInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // mAdultInfo is set only by this listener and is read when Next is pressed.
                mAdultInfo =  adultInfo.getSelectedItem().toString();
                Log.d("infoinfo", mAdultInfo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        view.findViewById(R.id.fragment_main_next).setOnClickListener(view1 -> {
            mFirstName = etFirstName.getText().toString();
            mLastName = etLastName.getText().toString();

            // A name needs at least two characters. "Al" passes, while "A" or an empty field fails
            // and shows "*".
            boolean isFirstNameValid = mFirstName.length() > 1;
            boolean isLastNameValid = mLastName.length() > 1;

            // Checks run in order: names, then type, then gender. Only the first failing group is
            // reported, though both name fields can be marked at once.
            if (!isFirstNameValid || !isLastNameValid) {
                if (!isFirstNameValid)
                    etFirstName.setError("*");
                if (!isLastNameValid)
                    etLastName.setError("*");
            } else if (type.equals("")){
               Toast.makeText(getActivity(), "Please Select Type", Toast.LENGTH_SHORT).show();

            }else if (genderType.equals("")){
                Toast.makeText(getActivity(), "Please Select Gender", Toast.LENGTH_SHORT).show();

            }else {
                Log.e("LoanStatementData","First Name "+mFirstName+" Last Name "+genderType+" Passenger Type "+type);
                // the title is stored without its trailing dot
                ((AirlinesPassengerDetailActivity) getActivity()).savePassengerDetail(new QuestionPojo(mFirstName, mLastName, type.toUpperCase(),mAdultInfo.substring(0,mAdultInfo.length()-1).toUpperCase(),genderType));
                // The page advances 500 ms after saving. getActivity() is read again and
                // null-checked because the fragment may have been detached during the delay.
                new Handler().postDelayed(() -> {
                    AirlinesPassengerDetailActivity activity = (AirlinesPassengerDetailActivity) getActivity();
                    if (activity != null) activity.increaseFragment();
                }, 500);
            }
        });
        return view;
    }
}
