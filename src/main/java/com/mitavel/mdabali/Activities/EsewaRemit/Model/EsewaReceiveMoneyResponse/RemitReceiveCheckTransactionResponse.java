package com.mitavel.mdabali.Activities.EsewaRemit.Model.EsewaReceiveMoneyResponse;

public class RemitReceiveCheckTransactionResponse {
}
