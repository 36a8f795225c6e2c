package com.mitavel.mdabali.Presenter;

/** Transaction history presenter; its screen loads the list itself and only pauses it here. */
public interface TransHistoryPresenter {
    void onScreenPause();
}
