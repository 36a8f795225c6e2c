/*
 * Shows help videos. On creation it starts a user session, requests the video list from the server
 * and, on a successful reply, fills the list adapter and initializes the embedded YouTube player
 * with the first video. Tapping a row makes the adapter call back into click(), and when a video
 * ends the state listener advances to the next entry, wrapping to the first, while telling the
 * adapter which row to highlight. The player, the fetched list and the current index are shared by
 * these callbacks, and the player field stays null until initialization succeeds.
 */
package com.mitavel.mdabali.Activities.helpVideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Activities.helpVideo.VideoListResponse.VideoListDataItem;
import com.mitavel.mdabali.Activities.helpVideo.VideoListResponse.VideoListResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.LogoutListener;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.YoutubeConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class HelpVideoActivity  extends YouTubeBaseActivity implements HelpVideoAdapter.VideoClickedInterface, LogoutListener {
    @BindView(R.id.help_video_vv)
    public YouTubePlayerView mYouTubePlayerView;

    /**
     * Attached to the player in onInitializationSuccess, where it drives autoplay of the next
     * video.
     */
    private MyPlayerStateChangeListener myPlayerStateChangeListener;

    YouTubePlayer.OnInitializedListener onInitializedListener;
    @BindView((R.id.video_rv))
    RecyclerView mVideoRv;

    @BindView(R.id.video_title)
    TextView mVideoTitle;

    @BindView((R.id.videoSearchBar))
    TextInputEditText mSearchBar;


    TransparentProgressDialog progressDialog;
    HelpVideoAdapter helpVideoAdapter;

    String imei;
    /**
     * Set only when player initialization succeeds, so click() ignores taps until then.
     */
    private YouTubePlayer youTubePlayer2;

    /**
     * Index of the playing video within videoListDataItem, the full fetched list; it starts at 0
     * because the first entry is loaded first.
     */
    int video_position=0;

    /**
     * Full list from the last successful response; it is null until then and is read by click()
     * and onVideoEnded().
     */
    List<VideoListDataItem> videoListDataItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_video);

        // Views must be bound before anything below uses them; the two calls after this start a
        // session and register this activity so onSessionLogout can close it.
        ButterKnife.bind(this);

        ( (GlobalState) getApplication()).startUserSession();
        ( (GlobalState) getApplication()).registerSessionListener(this);
        progressDialog=new TransparentProgressDialog(this);
        // Read once here and sent as the IMEI field of the video request.
        imei= TelephonyInfo.getInstance(this).getImsiSIM1();


        mVideoRv.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        // Starts with an empty list so the view can attach before data arrives; getVideoUrl()
        // fills it later through updateData().
        helpVideoAdapter=new HelpVideoAdapter(this,new ArrayList<>());
        mVideoRv.setAdapter(helpVideoAdapter);

        getVideoUrl();
        // Only read in the player-initialization callback, which runs after the asynchronous
        // response, so creating it after the request is enqueued still sets it in time.
        myPlayerStateChangeListener = new MyPlayerStateChangeListener();

        mSearchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each keystroke re-filters the adapter by title, and the result replaces the rows
                // shown.
                helpVideoAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onUserInteraction() {
        // Every touch is reported to GlobalState, which owns the session started in onCreate.
        super.onUserInteraction();
        ((GlobalState) getApplication()).onUserInteracted();
    }
    /**
     * The progress dialog shown here is dismissed in both the response and failure callbacks.
     */
    private void getVideoUrl() {
        progressDialog.show();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile",new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI",imei);
        } catch (JSONException e) {
            // A failing put is only logged, and the request is still sent with whatever fields
            // were set.
            e.printStackTrace();
        }
        String encoded =AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject),3);
        RestClient.getClient().getHelpVideoUrl("https://coop-banking.example/mobilebanking/v2/api/ay123opZmV0Y2hIZWxwVmlkZW9MaW5rc01kYWJhbGk=",encoded).enqueue(new Callback<VideoListResponse>() {
            @Override
            public void onResponse(Response<VideoListResponse> response) {
                Log.d("video_response",new Gson().toJson(response.body()));
                progressDialog.dismiss();
                // Playback starts only for a non-null body with status success and a non-empty
                // data list; otherwise the server message is shown, or a generic one when the body
                // is null.
                if (response.body() != null && "success".equals(response.body().getStatus())
                        && response.body().getData() != null && !response.body().getData().isEmpty()){
                    Log.d("video_url",response.body().getData().get(0).getVideoUrl());
                    videoListDataItem=response.body().getData();
                    String video_url=response.body().getData().get(0).getVideoUrl();

                onInitializedListener=new YouTubePlayer.OnInitializedListener() {
                    @Override
                    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                        youTubePlayer2=youTubePlayer;
                        youTubePlayer2.setPlayerStateChangeListener(myPlayerStateChangeListener);
                        // the video id follows the fixed 32-character URL prefix
                        try {
                            youTubePlayer.loadVideo(video_url.substring(32));
                        }catch (IllegalStateException e){
                            // An IllegalStateException from loadVideo becomes an error toast
                            // instead of a crash.
                            new CustomToastNew(HelpVideoActivity.this).showErrorToast(e.getLocalizedMessage());
                        }

                    }

                    // Nothing happens on failure, so youTubePlayer2 stays null and list taps are
                    // ignored.
                    @Override
                    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

                    }
                };
                    // Initialization is asynchronous, so the first video loads only in
                    // onInitializationSuccess.
                    mYouTubePlayerView.initialize(YoutubeConfig.getApiKey(), onInitializedListener);
                    // Both adapter lists become the fetched list, and its highlighted row stays 0,
                    // matching the first video.
                    helpVideoAdapter.updateData(response.body().getData());
                    mVideoTitle.setText(response.body().getData().get(0).getVideoTitle());
                }else {
                    new CustomToastNew(HelpVideoActivity.this).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("slider_failure",String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(HelpVideoActivity.this).showErrorToast("Server/Network Issue");

            }
        });
    }

    @Override
    public void click(VideoListDataItem videoListDataItem, int position) {
        if (youTubePlayer2 == null) {
            return;
        }
        // Looked up in the full list rather than taken from position, which is the row in the
        // possibly filtered adapter.
        video_position=HelpVideoActivity.this.videoListDataItem.indexOf(videoListDataItem);
        try {
            youTubePlayer2.loadVideo(videoListDataItem.getVideoUrl().substring(32));
            mVideoTitle.setText(videoListDataItem.getVideoTitle());
        }catch (IllegalStateException e){
            new CustomToastNew(HelpVideoActivity.this).showErrorToast(e.getLocalizedMessage());
        }
    }

    @Override
    public void onSessionLogout() {
        // Called through the session listener registered in onCreate.
        finish();
        startActivity(new Intent(this, StartActivity.class));
    }

    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener{

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String videoId) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onVideoEnded() {

            try {

                // Wraps after the last video: with three videos, ending index 2 loads index 0, and
                // ending index 0 loads index 1.
                if (video_position==videoListDataItem.size()-1){
                    video_position=0;
                    helpVideoAdapter.passVideoPosition(0);
                    youTubePlayer2.loadVideo(videoListDataItem.get(0).getVideoUrl().substring(32));
                    mVideoTitle.setText(videoListDataItem.get(0).getVideoTitle());
                }else {
                    // video_position is advanced only after the load and title update succeed, so
                    // a thrown exception leaves it unchanged.
                    helpVideoAdapter.passVideoPosition(video_position+1);
                    youTubePlayer2.loadVideo(videoListDataItem.get(video_position +1).getVideoUrl().substring(32));
                    mVideoTitle.setText(videoListDataItem.get(video_position +1).getVideoTitle());
                    video_position=video_position+1;

                }


            }catch (IllegalStateException e){
                new CustomToastNew(HelpVideoActivity.this).showErrorToast(e.getLocalizedMessage());
            }

        }

        @Override
        public void onError(YouTubePlayer.ErrorReason errorReason) {
        }
    }
    @Override
    public void onDestroy() {
        // Released only if initialization ever succeeded.
        if (youTubePlayer2 != null) {
            youTubePlayer2.release();
        }
        super.onDestroy();
    }
}
