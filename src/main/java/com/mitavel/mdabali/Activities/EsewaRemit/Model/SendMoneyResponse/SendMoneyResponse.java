package com.mitavel.mdabali.Activities.EsewaRemit.Model.SendMoneyResponse;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class SendMoneyResponse {
}
