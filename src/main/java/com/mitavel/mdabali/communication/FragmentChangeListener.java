package com.mitavel.mdabali.communication;

import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;

import java.util.ArrayList;
import java.util.List;

/** How a statement screen's fragments drive their host: progress, results and errors. */
public interface FragmentChangeListener {
    void setErrorMessage(String message);

    void showProgress();

    void hideProgress();

    void setCollpsingMode();

    void hideDetaisBar();

    void setDepositDetails(List<DStatement.data> data);

    void loadLoanStatement(String loandata, ArrayList<LoanStatementResponseData> bodyDetails);
}
