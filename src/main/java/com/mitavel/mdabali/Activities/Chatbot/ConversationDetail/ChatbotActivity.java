/*
 * Decodes the thread record from the intent, titles the screen with its text and fetches its
 * messages; the send button posts a reply. Both calls start from request(), turn it into a JWT,
 * Base64-encode that three times and send it with Retrofit's enqueue, so the callbacks run later.
 * A success answer replaces the whole list with the returned messages, each formatted by line().
 * Any other answer or a network failure goes to failed(), which shows the server's message or a
 * generic one.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations.ConversationsItem2;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations.CreateConversationResponse;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread.ConversationsItem;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread.Data;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread.FetchThreadResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * One suggestion thread (extra "conversation_data", the thread as JSON): its messages, fetched
 * from the bank, and a reply box that adds a message to it.
 */
public class ChatbotActivity extends BaseActivity {
    Data thread;
    ListView messageList;
    EditText replyText;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatbot);
        // Decoded as fetch_thread.Data; ConversationsModel.Data shares its JSON keys, so a thread
        // taken from that list can arrive here.
        thread = new Gson().fromJson(getIntent().getStringExtra("conversation_data"), Data.class);
        ((TextView) findViewById(R.id.chatbot_thread_title)).setText(thread.getMessageText());
        messageList = findViewById(R.id.chatbot_messages);
        replyText = findViewById(R.id.chatbot_reply_text);
        progressDialog = new TransparentProgressDialog(this);
        findViewById(R.id.chatbot_back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.chatbot_send).setOnClickListener(v -> {
            // The trimmed text is checked, so a reply of spaces only gets a toast and sends no
            // request.
            if (replyText.getText().toString().trim().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please write a message");
            } else {
                sendReply(replyText.getText().toString().trim());
            }
        });
        fetchThread();
    }

    /**
     * Builds the fields both calls share: the cooperative ID from resources, the mobile number
     * from the stored user JSON, the TelephonyInfo.getImsiSIM1 value under "IMEI", and the thread
     * id as a string. A JSONException is only printed, and the keys put before it are still sent.
     */
    private JSONObject request() {
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", TelephonyInfo.getInstance(this).getImsiSIM1());
            json.put("thread_id", String.valueOf(thread.getThreadId()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void fetchThread() {
        progressDialog.show();
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request()), 3);
        RestClient.getClient().fetchThreadConversations("https://cooperative.example/mobilebanking/api/v2/fetchThreadConversations", encoded)
                .enqueue(new Callback<FetchThreadResponse>() {
                    @Override
                    public void onResponse(Response<FetchThreadResponse> response) {
                        progressDialog.dismiss();
                        // The constant is compared first, so a null status counts as failure
                        // instead of throwing.
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            List<String> lines = new ArrayList<>();
                            for (ConversationsItem item : response.body().getData().getConversations()) {
                                lines.add(line(item.getInitiator(), item.getMessageMiti(), item.getMessageText()));
                            }
                            show(lines);
                        } else {
                            failed(response.body() == null ? null : response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        failed(null);
                    }
                });
    }

    private void sendReply(String message) {
        progressDialog.show();
        JSONObject json = request();
        try {
            json.put("message_text", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(json), 3);
        RestClient.getClient().createConversation("https://cooperative.example/mobilebanking/api/v2/createConversation", encoded)
                .enqueue(new Callback<CreateConversationResponse>() {
                    @Override
                    public void onResponse(Response<CreateConversationResponse> response) {
                        progressDialog.dismiss();
                        if (response.body() != null && "success".equals(response.body().getStatus())) {
                            // The box is cleared only on success, so after a failed send the text
                            // stays for another try.
                            replyText.setText("");
                            List<String> lines = new ArrayList<>();
                            // The create answer carries the thread's conversations, so the list is
                            // rebuilt from it without a second fetch.
                            for (ConversationsItem2 item : response.body().getData().getConversations()) {
                                lines.add(line(item.getInitiator(), item.getMessageMiti(), item.getMessageText()));
                            }
                            show(lines);
                        } else {
                            failed(response.body() == null ? null : response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        failed(null);
                    }
                });
    }

    /**
     * Initiator 1 reads as "You" and any other value as "Bank". For example, initiator 1, miti "M"
     * and text "Hi" give "You (M)" on one line and "Hi" on the next.
     */
    private String line(int initiator, String miti, String text) {
        return (initiator == 1 ? "You" : "Bank") + " (" + miti + ")\n" + text;
    }

    /**
     * A new adapter is set each time, so the list is replaced rather than appended to.
     */
    private void show(List<String> lines) {
        messageList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, lines));
    }

    /**
     * Dismisses the dialog itself, since onFailure reaches here without dismissing first. A null
     * message shows "Server/Network Issue".
     */
    private void failed(String message) {
        progressDialog.dismiss();
        new CustomToastNew(this).showErrorToast(message == null ? "Server/Network Issue" : message);
    }
}
