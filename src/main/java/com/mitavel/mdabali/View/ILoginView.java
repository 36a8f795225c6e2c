/*
 * Callbacks for the login screen: progress, success, rejection and a network problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;

/** The login screen as its presenter sees it. */
public interface ILoginView {
    /**
     * Success carries both the MessageAndStatus and the RegisterReturn, while a rejection carries
     * only the message.
     */
    void onSuccessLogin(MessageAndStatus messageAndStatus, RegisterReturn registerReturn);

    void onInvalidLogin(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase gsc);

    void dismissProgress(GlobalServiceCase gsc);

    void onServerNetworkIssue(GlobalServiceCase gsc);
}
