package com.mitavel.mdabali.Activities.fundTransfer.GetBeneficiaryDetailsResponse;

public class GetBeneficiaryDetailsResponse {
}
