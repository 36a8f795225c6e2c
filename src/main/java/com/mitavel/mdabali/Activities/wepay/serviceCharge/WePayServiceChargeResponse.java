package com.mitavel.mdabali.Activities.wepay.serviceCharge;

public class WePayServiceChargeResponse {
}
