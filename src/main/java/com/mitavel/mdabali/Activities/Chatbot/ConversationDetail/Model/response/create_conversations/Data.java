/*
 * Holds one conversation thread as Gson reads it from JSON. Each field is bound to its capitalized
 * key through @SerializedName and is exposed unchanged through plain getters and setters. Nested
 * messages arrive as a list of ConversationsItem2. Keys absent from the JSON leave the Java
 * defaults of false, 0 or null.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance with a non-null
 * conversations list also needs every list element to be serializable.
 */
public class Data implements Serializable {

	/**
	 * Read back through isIsSatisfied; it stays false when the response has no IsSatisfied key, so
	 * a missing key cannot be told apart from an explicit false.
	 */
	@SerializedName("IsSatisfied")
	private boolean isSatisfied;

	@SerializedName("BranchCategoryCode")
	private String branchCategoryCode;

	@SerializedName("ThreadId")
	private int threadId;

	@SerializedName("ThreadMiti")
	private String threadMiti;

	@SerializedName("CustomerCode")
	private String customerCode;

	@SerializedName("CustomerName")
	private String customerName;

	@SerializedName("MessageText")
	private String messageText;

	/**
	 * This is null, not an empty list, when the key is missing or its value is JSON null, so
	 * callers must check it before iterating.
	 */
	@SerializedName("Conversations")
	private List<ConversationsItem2> conversations;

	/**
	 * A plain int code; it is 0 when the key is absent.
	 */
	@SerializedName("MessageType")
	private int messageType;

	@SerializedName("ThreadDateTime")
	private String threadDateTime;

	public void setIsSatisfied(boolean isSatisfied){
		this.isSatisfied = isSatisfied;
	}

	public boolean isIsSatisfied(){
		return isSatisfied;
	}

	public void setBranchCategoryCode(String branchCategoryCode){
		this.branchCategoryCode = branchCategoryCode;
	}

	public String getBranchCategoryCode(){
		return branchCategoryCode;
	}

	public void setThreadId(int threadId){
		this.threadId = threadId;
	}

	public int getThreadId(){
		return threadId;
	}

	public void setThreadMiti(String threadMiti){
		this.threadMiti = threadMiti;
	}

	public String getThreadMiti(){
		return threadMiti;
	}

	public void setCustomerCode(String customerCode){
		this.customerCode = customerCode;
	}

	public String getCustomerCode(){
		return customerCode;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public String getCustomerName(){
		return customerName;
	}

	public void setMessageText(String messageText){
		this.messageText = messageText;
	}

	public String getMessageText(){
		return messageText;
	}

	/**
	 * The reference is stored as given, so later changes to the caller's list show through
	 * getConversations.
	 */
	public void setConversations(List<ConversationsItem2> conversations){
		this.conversations = conversations;
	}

	public List<ConversationsItem2> getConversations(){
		return conversations;
	}

	public void setMessageType(int messageType){
		this.messageType = messageType;
	}

	public int getMessageType(){
		return messageType;
	}

	public void setThreadDateTime(String threadDateTime){
		this.threadDateTime = threadDateTime;
	}

	public String getThreadDateTime(){
		return threadDateTime;
	}

	/**
	 * Concatenates every field with each value in single quotes; the list prints through its own
	 * toString and each item's, and null values print as the text null.
	 */
	@Override
 	public String toString(){
		return 
			"DTHGetDetailsData{" + 
			"isSatisfied = '" + isSatisfied + '\'' + 
			",branchCategoryCode = '" + branchCategoryCode + '\'' + 
			",threadId = '" + threadId + '\'' + 
			",threadMiti = '" + threadMiti + '\'' + 
			",customerCode = '" + customerCode + '\'' + 
			",customerName = '" + customerName + '\'' + 
			",messageText = '" + messageText + '\'' + 
			",conversations = '" + conversations + '\'' + 
			",messageType = '" + messageType + '\'' + 
			",threadDateTime = '" + threadDateTime + '\'' + 
			"}";
		}
}
