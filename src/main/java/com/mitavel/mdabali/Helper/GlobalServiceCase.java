package com.mitavel.mdabali.Helper;

/** Which service call a view's progress and network-issue callbacks are about. */
public enum GlobalServiceCase {
    USER_LOGIN, REGISTER_USER, RE_REGISTER, CHANGE_PIN, MOBILE_BANKING, TRANS_HISTORY, FUND_TRANSFER,
    MERCHANT_PAYMENT, ONLINE_TOPUP, UTILITY_PAYMENT, FOREX, STOCK_MARKET
}
