package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo;

public class WalletTransactionResponse {
}
