package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

public class FlightReceipantPojo {
}
