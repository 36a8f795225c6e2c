package com.mitavel.mdabali.Presenter;

/** What the exchange-rate screen asks of its presenter. */
public interface ForexPresenter {
    /** Requests today's exchange rates; the answer comes back through IForexView. */
    void postDataForForex();

    /** The screen is going away: the presenter stops reporting to it. */
    void onScreenPause();
}
