package com.mitavel.mdabali.Activities.EsewaRemit.Model.DistrictListResponse;

public class DistrictListResponse {
}
