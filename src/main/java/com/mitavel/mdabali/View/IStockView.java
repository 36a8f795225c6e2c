/*
 * Callbacks for the stock-market screen: progress, the results, a rejected answer and a network
 * problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.StockMarket;
import com.mitavel.mdabali.Pojo.StockSummary;

import java.util.List;

/** The stock-market screen as its presenter sees it. */
public interface IStockView {
    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onScreenPause();

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);

    /**
     * Market rows and summary rows arrive in one call as two separate lists, so the screen
     * receives both at once or neither.
     */
    void onSuccessStockList(List<StockMarket> stockMarkets, List<StockSummary> stockSummaries);

    void onInvalidResponseFromStock(MessageAndStatus messageAndStatus);
}
