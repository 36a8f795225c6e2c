/*
 * Callbacks for the statement screen: loan and deposit results, progress and a message, none of
 * them tagged with a GlobalServiceCase.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;

import java.util.ArrayList;
import java.util.List;

/** What LoanStatementPresenter reports back to its screen. */
public interface ILoanStatementView {
    void showLoanStatement(String status, ArrayList<LoanStatementResponseData> loanStatement);

    /**
     * The first argument is typed only as Object.
     */
    void showDepositStatement(Object object, List<DStatement.data> dStatement);

    void showProgresBar();

    void hideProgressBar();

    void setMessage(String message);
}
