/*
 * Holds four integer ids that Gson reads from a response object, with a plain getter and setter
 * for each. A key missing from the JSON leaves its field at 0.
 */
package com.mitavel.mdabali.Activities.School.Model.Response;

import com.google.gson.annotations.SerializedName;

public class Data{

	@SerializedName("merchantPaymentRequestID")
	private int merchantPaymentRequestID;

	@SerializedName("clientId")
	private int clientId;

	@SerializedName("merchantId")
	private int merchantId;

	@SerializedName("clientDBId")
	private int clientDBId;

	public void setMerchantPaymentRequestID(int merchantPaymentRequestID){
		this.merchantPaymentRequestID = merchantPaymentRequestID;
	}

	public int getMerchantPaymentRequestID(){
		return merchantPaymentRequestID;
	}

	public void setClientId(int clientId){
		this.clientId = clientId;
	}

	public int getClientId(){
		return clientId;
	}

	public void setMerchantId(int merchantId){
		this.merchantId = merchantId;
	}

	public int getMerchantId(){
		return merchantId;
	}

	public void setClientDBId(int clientDBId){
		this.clientDBId = clientDBId;
	}

	public int getClientDBId(){
		return clientDBId;
	}

	/**
	 * The output is labelled with the name in the string below, not with this class's name, so log
	 * searches must use that label.
	 */
	@Override
 	public String toString(){
		return 
			"DTHGetDetailsData{" + 
			"merchantPaymentRequestID = '" + merchantPaymentRequestID + '\'' + 
			",clientId = '" + clientId + '\'' + 
			",merchantId = '" + merchantId + '\'' + 
			",clientDBId = '" + clientDBId + '\'' + 
			"}";
		}
}
