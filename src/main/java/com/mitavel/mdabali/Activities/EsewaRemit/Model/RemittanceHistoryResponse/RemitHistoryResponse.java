package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceHistoryResponse;

public class RemitHistoryResponse {
}
