/*
 * Holds one security tip as parsed by Gson from the DISPLAY_ORDER, MESSAGE_TEXT_NEP and
 * MESSAGE_TEXT keys. The accessor names follow those keys with the underscores dropped, rather
 * than the field names. The adapter reads MESSAGE_TEXT_NEP or MESSAGE_TEXT according to the chosen
 * language.
 */
package com.mitavel.mdabali.Activities.securityTips.Response;

import com.google.gson.annotations.SerializedName;

public class SecurityTipsDataItem{

	/**
	 * Kept as a String; the adapter never reads it and shows rows in list order.
	 */
	@SerializedName("DISPLAY_ORDER")
	private String displayOrder;

	@SerializedName("MESSAGE_TEXT_NEP")
	private String messageTextNep;

	@SerializedName("MESSAGE_TEXT")
	private String messageText;

	public void setDISPLAYORDER(String displayOrder){
		this.displayOrder = displayOrder;
	}

	public String getDISPLAYORDER(){
		return displayOrder;
	}

	public void setMESSAGETEXTNEP(String messageTextNep){
		this.messageTextNep = messageTextNep;
	}

	public String getMESSAGETEXTNEP(){
		return messageTextNep;
	}

	public void setMESSAGETEXT(String messageText){
		this.messageText = messageText;
	}

	public String getMESSAGETEXT(){
		return messageText;
	}

	@Override
 	public String toString(){
		return 
			"SecurityTipsDataItem{" + 
			"dISPLAY_ORDER = '" + displayOrder + '\'' + 
			",mESSAGE_TEXT_NEP = '" + messageTextNep + '\'' + 
			",mESSAGE_TEXT = '" + messageText + '\'' + 
			"}";
		}
}
