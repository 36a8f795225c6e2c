package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** A screen that sends an online top-up and shows its answer. */
public interface ITopupOnlineView {
    void onSuccessTopUpOnline(MessageAndStatus messageAndStatus);

    void onInvalidResponseFromTopUpOnline(MessageAndStatus messageAndStatus);

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onScreenPause();

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
