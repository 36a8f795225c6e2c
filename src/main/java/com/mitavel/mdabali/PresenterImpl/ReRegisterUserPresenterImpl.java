package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.ReRegisterUserPresenter;
import com.mitavel.mdabali.View.IReRegisterView;

/** The re-registration screen's presenter; the screen sends its own re-register calls. */
public class ReRegisterUserPresenterImpl implements ReRegisterUserPresenter {
    private IReRegisterView view;

    public ReRegisterUserPresenterImpl(IReRegisterView view) {
        this.view = view;
    }

    @Override
    public void onScreenPause() {
        view = null;
    }
}
