/*
 * Gson model of one message in a create-conversation answer, read from capitalized JSON keys.
 */
package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One message of a thread. */
public class ConversationsItem2 implements Serializable {
	/** Who wrote it: 1 the customer, 2 the bank. */
	@SerializedName("Initiator")
	private int initiator;

	@SerializedName("MessageText")
	private String messageText;

	/**
	 * ChatbotActivity.line puts this in brackets after the writer's label.
	 */
	@SerializedName("MessageMiti")
	private String messageMiti;

	public int getInitiator(){
		return initiator;
	}

	public String getMessageText(){
		return messageText;
	}

	public String getMessageMiti(){
		return messageMiti;
	}
}
