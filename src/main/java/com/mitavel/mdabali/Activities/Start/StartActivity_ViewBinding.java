/*
 * Connects the @BindView fields of StartActivity to views in a layout and clears them again. The
 * one-argument constructor searches from the activity window's decor view, and the two-argument
 * one finds each id under the given view and casts it to the field's type. unbind clears the
 * target reference before nulling every bound field, so a second call throws instead of clearing
 * twice.
 */
package com.mitavel.mdabali.Activities.Start;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.smarteist.autoimageslider.SliderView;

public class StartActivity_ViewBinding implements Unbinder {
    private StartActivity target;

    @UiThread
    public StartActivity_ViewBinding(StartActivity target) {
        // The decor view holds the whole window, so setContentView must already have run when
        // binding starts.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StartActivity_ViewBinding(StartActivity target, View source) {
        this.target = target;

        // Each lookup is required; the quoted field description is what ButterKnife puts in its
        // error when the id is missing or the view has another type.
        target.mLogoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_btn, "field 'mLogoutBtn'", LinearLayout.class);
        target.mBranchesBtn = Utils.findRequiredViewAsType(source, R.id.branches_btn, "field 'mBranchesBtn'", AppCompatImageView.class);
        // mWebsiteBtn is typed as plain View, so it needs no cast and uses findRequiredView.
        target.mWebsiteBtn = Utils.findRequiredView(source, R.id.goto_website, "field 'mWebsiteBtn'");
        target.mPinEdt = Utils.findRequiredViewAsType(source, R.id.pin_edt, "field 'mPinEdt'", EditText.class);
        target.mForgotPinTv = Utils.findRequiredViewAsType(source, R.id.forgot_your_pin_tv, "field 'mForgotPinTv'", TextView.class);
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'mConfirmBtn'", CardView.class);
        target.mFingerprintLl = Utils.findRequiredViewAsType(source, R.id.loginWithFingerPrintLL, "field 'mFingerprintLl'", LinearLayout.class);
        target.sliderView = Utils.findRequiredViewAsType(source, R.id.imageSlider, "field 'sliderView'", SliderView.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'mPlayerView'", YouTubePlayerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later call fail the check above.
        this.target = null;

        target.mLogoutBtn = null;
        target.mBranchesBtn = null;
        target.mWebsiteBtn = null;
        target.mPinEdt = null;
        target.mForgotPinTv = null;
        target.mConfirmBtn = null;
        target.mFingerprintLl = null;
        target.sliderView = null;
        target.mPlayerView = null;
    }
}
