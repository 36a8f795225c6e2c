package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.MobileBankingParameters;

/** Sends an online mobile-banking request (balance, mini statement, cheque request or stop). */
public interface MobileBankingPresenter {
    void postDataForMobileBanking(MobileBankingParameters mobileBankingParameters);

    void onScreenPause();
}
