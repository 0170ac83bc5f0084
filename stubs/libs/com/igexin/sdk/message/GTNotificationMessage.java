// Stand-in for GeTui com.igexin.sdk.message.GTNotificationMessage (no registry serves the SDK): a
// notification message, with the title and text it shows.
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private String title;
    private String content;

    public GTNotificationMessage() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
