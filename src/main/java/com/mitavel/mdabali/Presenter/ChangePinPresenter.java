package com.mitavel.mdabali.Presenter;

/** What the change-PIN screen asks of its presenter. */
public interface ChangePinPresenter {
    /** The screen is going away: the presenter stops reporting to it. */
    void onScreenPause();
}
