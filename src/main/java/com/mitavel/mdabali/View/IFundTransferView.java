/*
 * Callbacks for the fund-transfer screen: progress, success, rejection and a network problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** What FundTransferPresenter reports back to its screen. */
public interface IFundTransferView {
    /**
     * Success and rejection carry the same MessageAndStatus type; only which method is called
     * tells them apart.
     */
    void onSuccessFundTransfer(MessageAndStatus messageAndStatus);

    void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus);

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onScreenPause();

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
