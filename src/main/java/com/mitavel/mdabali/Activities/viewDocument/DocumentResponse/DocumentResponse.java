/*
 * Holds a document-list reply: a status, a message and a list of Data entries. Each entry carries
 * a downloadable flag, a title, a Base64 body and a file address; the classes have getters only,
 * so their values are fixed by whatever fills the fields.
 */
package com.mitavel.mdabali.Activities.viewDocument.DocumentResponse;

import java.util.List;

public class DocumentResponse {
    private String status;
    private String message;
    private List<Data> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * One document: its title, and either its Base64 body or the address of its file.
     */
    public static class Data {
        private boolean isDownloadable;
        private String documentTitle;
        private String fileBase64;
        private String fileUrl;

        public boolean isIsDownloadable() {
            return isDownloadable;
        }

        public String getDocumentTitle() {
            return documentTitle;
        }

        public String getFileBase64() {
            return fileBase64;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }
}
