/*
 * Contract for sending an online top-up and detaching the screen when it pauses.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.TopUpParameters;

public interface TopUpOnlinePresenter {
    void postDataForTopUpOnlinePresenter(TopUpParameters topUpParameters);

    void onScreenPause();
}
