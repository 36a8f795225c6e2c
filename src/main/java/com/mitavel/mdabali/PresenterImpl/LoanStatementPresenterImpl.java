/*
 * Stores the statement view and a Context for an interface that declares no methods; nothing here
 * sends requests or calls the view.
 */
package com.mitavel.mdabali.PresenterImpl;

import android.content.Context;

import com.mitavel.mdabali.Presenter.LoanStatementPresenter;
import com.mitavel.mdabali.View.ILoanStatementView;

public class LoanStatementPresenterImpl implements LoanStatementPresenter {
    ILoanStatementView view;
    Context context;

    public LoanStatementPresenterImpl(ILoanStatementView view, Context context) {
        this.view = view;
        this.context = context;
    }
}
