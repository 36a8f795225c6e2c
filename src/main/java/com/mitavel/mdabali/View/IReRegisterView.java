/*
 * Callbacks for the re-registration screen: progress, success, rejection and a network problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;

/** The re-registration screen as its presenter sees it. */
public interface IReRegisterView {
    /**
     * Takes RegisterReturn first and MessageAndStatus second, the reverse order of
     * ILoginView.onSuccessLogin, so arguments must not be swapped.
     */
    void onSuccessReRegister(RegisterReturn registerReturn, MessageAndStatus messageAndStatus);

    void onInvalidResponseForReRegister(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase gsc);

    void dismissProgress(GlobalServiceCase gsc);

    void onServerNetworkIssue(GlobalServiceCase gsc);
}
