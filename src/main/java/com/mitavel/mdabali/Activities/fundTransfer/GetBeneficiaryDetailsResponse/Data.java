/*
 * Gson model for one beneficiary record, filled from the CustomerCode, AccountNumber and
 * AccountName keys; it has getters only, so its values come solely from deserialization.
 */
package com.mitavel.mdabali.Activities.fundTransfer.GetBeneficiaryDetailsResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

	@SerializedName("CustomerCode")
	private String customerCode;

	@SerializedName("AccountNumber")
	private String accountNumber;

	@SerializedName("AccountName")
	private String accountName;

	public String getCustomerCode(){
		return customerCode;
	}

	public String getAccountNumber(){
		return accountNumber;
	}

	public String getAccountName(){
		return accountName;
	}

	/**
	 * Fields that were absent in the JSON print as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"Data{" + 
			"customerCode = '" + customerCode + '\'' + 
			",accountNumber = '" + accountNumber + '\'' + 
			",accountName = '" + accountName + '\'' + 
			"}";
		}
}
