package com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.fetch_thread;

import java.io.Serializable;

public class ConversationsItem implements Serializable {
}
