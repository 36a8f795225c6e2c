package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.ChangePinPresenter;
import com.mitavel.mdabali.View.IChangePinView;

/** The change-PIN screen's presenter; the screen sends its own change-PIN call. */
public class ChangePinPresenterImpl implements ChangePinPresenter {
    private IChangePinView view;

    public ChangePinPresenterImpl(IChangePinView view) {
        this.view = view;
    }

    @Override
    public void onScreenPause() {
        view = null;
    }
}
