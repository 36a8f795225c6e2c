package com.mitavel.mdabali.Presenter;

/** What the stock-market screen asks of its presenter. */
public interface StockMarketPresenter {
    /** Requests the share prices; the answer comes back through IStockView. */
    void postDataForStockMarket();

    /** The screen is going away: the presenter stops reporting to it. */
    void onScreenPause();
}
