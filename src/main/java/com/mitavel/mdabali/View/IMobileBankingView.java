/*
 * Callbacks for the mobile-banking screen: progress, success, rejection and a network problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** What MobileBankingPresenter reports back to its screen. */
public interface IMobileBankingView {
    /**
     * Success and rejection carry the same MessageAndStatus type; only which method is called
     * tells them apart.
     */
    void onSuccessMobileBanking(MessageAndStatus messageAndStatus);

    void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus);

    void showProgress(GlobalServiceCase serviceCase);

    void dismissProgress(GlobalServiceCase serviceCase);

    void onServerNetworkIssue(GlobalServiceCase serviceCase);

    void onScreenPause();
}
