/*
 * Holds the same thread shape as the create_conversations model, with conversations typed as
 * ConversationsItem, for the thread-fetch response. Gson fills each field from the capitalized
 * JSON key named in its @SerializedName, and the getters and setters expose the fields unchanged.
 * Missing keys leave false, 0 or null.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance with a filled list also requires ConversationsItem to be
 * serializable.
 */
public class Data implements Serializable {

	@SerializedName("IsSatisfied")
	private boolean isSatisfied;

	@SerializedName("BranchCategoryCode")
	private String branchCategoryCode;

	/**
	 * Stays 0 when the ThreadId key is absent.
	 */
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
	 * This is null when the key is missing, while an empty JSON array gives an empty list, so the
	 * two cases differ for callers.
	 */
	@SerializedName("Conversations")
	private List<ConversationsItem> conversations;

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
	 * Replaces the reference without copying, so the caller's list and this object share state
	 * afterwards.
	 */
	public void setConversations(List<ConversationsItem> conversations){
		this.conversations = conversations;
	}

	public List<ConversationsItem> getConversations(){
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
	 * Builds a debug string of every field, in which a null String or list prints as the text
	 * null.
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
