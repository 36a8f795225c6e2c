package com.mitavel.mdabali.Activities.wepay.statusCheck;

public class WePayStatusResponse {
}
