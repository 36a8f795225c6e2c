/*
 * Holds one internal message as parsed by Gson, which fills the private fields straight from the
 * JSON keys named in each @SerializedName, so the Java names need not match the server's. Getters
 * and setters give plain access to each field.
 */
package com.mitavel.mdabali.Activities.message.InternalMessagesResponse;

import com.google.gson.annotations.SerializedName;

public class InternalMessagesDataItem{

	@SerializedName("DisplayOrder")
	private int displayOrder;

	@SerializedName("MessageId")
	private int messageId;

	@SerializedName("MessageText")
	private String messageText;

	@SerializedName("PublishedDate")
	private String publishedDate;

	/**
	 * Filled from the PublishedDateNep key, alongside PublishedDate; both are kept as raw strings
	 * with no date parsing here.
	 */
	@SerializedName("PublishedDateNep")
	private String publishedDateNep;

	public String getPublishedDateNep() {
		return publishedDateNep;
	}

	public void setPublishedDateNep(String publishedDateNep) {
		this.publishedDateNep = publishedDateNep;
	}

	public String getPublishedDate() {
		return publishedDate;
	}

	public void setPublishedDate(String publishedDate) {
		this.publishedDate = publishedDate;
	}

	public void setDisplayOrder(int displayOrder){
		this.displayOrder = displayOrder;
	}

	public int getDisplayOrder(){
		return displayOrder;
	}

	public void setMessageText(String messageText){
		this.messageText = messageText;
	}

	public String getMessageText(){
		return messageText;
	}

	public void setMessageId(int messageId){
		this.messageId = messageId;
	}

	public int getMessageId(){
		return messageId;
	}

	/**
	 * Prints display order, text and id only; neither published date appears in the output.
	 */
	@Override
 	public String toString(){
		return 
			"InternalMessagesDataItem{" + 
			"displayOrder = '" + displayOrder + '\'' + 
			",messageText = '" + messageText + '\'' + 
			",messageId = '" + messageId + '\'' + 
			"}";
		}
}
