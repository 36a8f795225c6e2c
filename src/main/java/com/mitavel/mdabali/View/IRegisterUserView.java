/*
 * Callbacks for the registration screen: progress, success, rejection and a network problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;

/** The registration screen as its presenter sees it. */
public interface IRegisterUserView {
    /**
     * Success passes only the RegisterReturn, with no MessageAndStatus, unlike login and
     * re-registration.
     */
    void onSuccessRegisterUser(RegisterReturn registerReturn);

    void onInvalidRegisterUser(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase gsc);

    void dismissProgress(GlobalServiceCase gsc);

    void onServerNetworkIssue(GlobalServiceCase gsc);
}
