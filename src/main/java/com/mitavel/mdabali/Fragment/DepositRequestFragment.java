/*
 * Collects a date range, and on submit builds a request map from the stored user's mobile, the
 * TelephonyInfo device id, the cooperative id resource, the passed PIN and both dates. The map's
 * text is Base64-encoded between a fixed prefix and suffix and sent to the date statement call.
 * The host activity, which must implement FragmentChangeListener, handles every outcome. Progress
 * is shown before the call and hidden first in each callback, then the rows go to
 * setDepositDetails or a message goes to setErrorMessage.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.communication.FragmentChangeListener;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

/**
 * Header of the deposit statement screen: a date range sent with the PIN it was given (argument
 * "pin") to the date statement call; the rows or the refusal go to the host.
 */
public class DepositRequestFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deposit_request, container, false);
        EditText from = view.findViewById(R.id.et_depositRequest_fromDate);
        EditText to = view.findViewById(R.id.et_depositRequest_toDate);
        view.findViewById(R.id.btn_depositRequest_submit).setOnClickListener(v -> {
            // A host that does not implement FragmentChangeListener fails here with a
            // ClassCastException on the first tap.
            FragmentChangeListener listener = (FragmentChangeListener) requireActivity();
            // A date made only of whitespace counts as empty and stops the request before any
            // network call.
            if (from.getText().toString().trim().isEmpty() || to.getText().toString().trim().isEmpty()) {
                listener.setErrorMessage("Please fill all fields");
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            // With no saved user, the stored default "{}" parses to an empty RegisterReturn rather
            // than failing.
            params.put("mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            params.put("imei", TelephonyInfo.getInstance(getActivity()).getImsiSIM1());
            params.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            // Without a Bundle the PIN is sent as an empty string.
            params.put("pin", getArguments() == null ? "" : getArguments().getString("pin"));
            // Each date is trimmed and passed through UnicodeUtils.toEnglish before sending.
            params.put("date_from", UnicodeUtils.toEnglish(from.getText().toString().trim()));
            params.put("date_to", UnicodeUtils.toEnglish(to.getText().toString().trim()));
            // HashMap.toString gives text like {mobile=..., pin=...} with no fixed key order. That
            // text is UTF-8 encoded, Base64-encoded and placed between the fixed prefix and
            // suffix.
            String data = "aaa35zzz@#*({" + Base64.encodeToString(params.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT) + "||})%";
            listener.showProgress();
            RestClient.getClient().dateStatement(data).enqueue(new Callback<DStatement>() {
                @Override
                public void onResponse(Response<DStatement> response) {
                    listener.hideProgress();
                    DStatement body = response.body();
                    // Only an exact, case-sensitive "success" counts; any other status shows the
                    // server's own message.
                    if (body != null && "success".equals(body.getStatus())) {
                        listener.setDepositDetails(body.getData());
                    } else {
                        // A null body shows the generic network message instead of a server
                        // message.
                        listener.setErrorMessage(body == null ? "Server/Network Issue" : body.getMessage());
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    // Hidden before the error is shown, so the spinner never outlives a failed
                    // request.
                    listener.hideProgress();
                    listener.setErrorMessage("Server/Network Issue");
                }
            });
        });
        return view;
    }
}
