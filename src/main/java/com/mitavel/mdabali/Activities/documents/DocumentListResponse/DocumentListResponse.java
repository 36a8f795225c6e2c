package com.mitavel.mdabali.Activities.documents.DocumentListResponse;

public class DocumentListResponse {
}
