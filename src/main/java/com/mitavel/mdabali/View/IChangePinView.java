/*
 * Callbacks a change-PIN presenter uses: progress show and hide, a success or a rejected
 * MessageAndStatus, and a network problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** The change-PIN screen as its presenter sees it. */
public interface IChangePinView {
    void onSuccessChangePin(MessageAndStatus messageAndStatus);

    void onInvalidResponseFromChangePin(MessageAndStatus messageAndStatus);

    void onScreenPause();

    /**
     * The GlobalServiceCase names which request the progress belongs to.
     */
    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
