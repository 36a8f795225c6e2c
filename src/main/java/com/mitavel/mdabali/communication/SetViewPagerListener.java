package com.mitavel.mdabali.communication;

/** Implemented by the screen that hosts the dashboard tabs: a child screen asks it to show home. */
public interface SetViewPagerListener {
    void openDashBoard();
}
