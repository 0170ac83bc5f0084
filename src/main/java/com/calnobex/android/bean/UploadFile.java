/*
 * Holds the name, storage path and URL of an uploaded file with plain getters and setters.
 */
package com.calnobex.android.bean;

/**
 * A file as returned by the upload endpoint.
 */
public class UploadFile {
    private String fileName;
    private String filePath;
    /**
     * This field is named fileUrl where AttachmentsDetail uses url, so copying one object into the
     * other needs each field set by hand.
     */
    private String fileUrl;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
