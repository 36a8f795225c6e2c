package com.mitavel.mdabali.Presenter;

/** What the screen asks of its presenter. */
public interface LoginPresenter {
    /** The screen is going away: the presenter stops reporting to it. */
    void onScreenPause();
}
