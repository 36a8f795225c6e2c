package com.mitavel.mdabali.Activities.EsewaRemit.Model.RemittanceServiceChargeResponse;

/**
 * Declares no fields or methods, so instances carry no data.
 */
public class RemittanceServiceChargeResponse {
}
