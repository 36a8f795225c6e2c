package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/** A screen that pays a utility bill (internet, TV) and shows the answer. */
public interface IUtilityPaymentView {
    void onSuccessUtilityPayment(MessageAndStatus messageAndStatus);

    void onInvalidResponseUtilityPayment(MessageAndStatus messageAndStatus);

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onScreenPause();

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
