package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations;

public class CreateConversationResponse {
}
