package com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse;

public class WepayTransactionResponse {
}
