package com.mitavel.mdabali.Utils;

/** Told when the user's session has timed out. */
public interface LogoutListener {
    void onSessionLogout();
}
