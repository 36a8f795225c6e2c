package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations;

import java.io.Serializable;

public class ConversationsItem2 implements Serializable {
}
