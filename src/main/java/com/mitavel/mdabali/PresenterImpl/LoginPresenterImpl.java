package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.LoginPresenter;
import com.mitavel.mdabali.View.ILoginView;

/** The login screen's presenter; the screen sends its own login calls. */
public class LoginPresenterImpl implements LoginPresenter {
    private ILoginView view;

    public LoginPresenterImpl(ILoginView view) {
        this.view = view;
    }

    @Override
    public void onScreenPause() {
        view = null;
    }
}
