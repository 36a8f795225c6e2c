package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread;

public class FetchThreadResponse {
}
