/*
 * Holds one notice's id, title, content, creation time and read state with plain getters and
 * setters.
 */
package com.calnobex.android.bean;

/**
 * A notice to the user; state 1 is read.
 */
public class NoticeMsgData {
    private String guid;
    private String title;
    private String content;
    private long createdAt;
    /**
     * An unset state reads 0, which is not 1, so a notice without a state counts as unread.
     * setState(1) is all it takes to mark this object read.
     */
    private int state;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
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

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
