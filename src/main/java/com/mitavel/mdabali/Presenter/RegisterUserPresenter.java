package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.User;

/** Registers a customer's mobile number and PIN on this device. */
public interface RegisterUserPresenter {
    void postDataForRegisterUser(User user);

    /** The screen is going away: the presenter stops reporting to it. */
    void onScreenPause();
}
