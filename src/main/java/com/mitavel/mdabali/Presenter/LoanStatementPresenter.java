package com.mitavel.mdabali.Presenter;

/** Statement presenter held by the deposit statement screen, which fetches its rows itself. */
public interface LoanStatementPresenter {
}
