package com.mitavel.mdabali.Activities.documents.DocumentListResponse;

/** One of the bank's documents: the id ViewDocumentActivity fetches it by, and its title. */
public class DocumentListDataItem {
    private String documentId;
    private String documentTitle;

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentTitle() {
        return documentTitle;
    }
}
