/*
 * Keeps the history screen it is built with; it sends no request, and its empty onScreenPause
 * leaves that reference set.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.TransHistoryPresenter;
import com.mitavel.mdabali.View.ITransHistoryView;

public class TransHistoryPresenterImpl implements TransHistoryPresenter {
    ITransHistoryView view;

    public TransHistoryPresenterImpl(ITransHistoryView view) {
        this.view = view;
    }

    @Override
    public void onScreenPause() {
    }
}
