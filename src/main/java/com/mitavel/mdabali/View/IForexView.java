/*
 * Callbacks for the exchange-rate screen: progress, the rate list, a rejected answer and a network
 * problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.CurrentDate;
import com.mitavel.mdabali.Pojo.Forex;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

import java.util.List;

/** The exchange-rate screen as its presenter sees it. */
public interface IForexView {
    void showProgress(GlobalServiceCase gsc);

    void dismissProgress(GlobalServiceCase gsc);

    void onScreenPause();

    void onServerNetworkIssue(GlobalServiceCase gsc);

    /**
     * The rates arrive together with a CurrentDate, so one call carries both the list and its
     * date.
     */
    void onSuccessForexList(List<Forex> forexList, CurrentDate curDate);

    void onInvalidResponseFromForex(MessageAndStatus message);
}
