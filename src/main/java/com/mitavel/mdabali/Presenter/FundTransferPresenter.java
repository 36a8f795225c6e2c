package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.FundTransferInput;

/** Sends a payment from the customer's account to a merchant shop's account. */
public interface FundTransferPresenter {
    void postDataForFundTransferPresenter(FundTransferInput fundTransferInput);
}
