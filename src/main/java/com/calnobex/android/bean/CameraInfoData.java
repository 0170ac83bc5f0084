/*
 * Holds one camera's serial, install position, cover picture URL and video URL with plain getters
 * and setters, and checks none of the values.
 */
package com.calnobex.android.bean;

/**
 * A camera of a garage: cover picture, position and video stream.
 */
public class CameraInfoData {
    /**
     * All four fields start null and the setters store whatever they receive, so a reader must
     * handle a missing cover or video URL.
     */
    private String cameraSno;
    private String installPosition;
    private String coverPicUrl;
    private String videoUrl;

    public String getCameraSno() {
        return cameraSno;
    }

    public void setCameraSno(String cameraSno) {
        this.cameraSno = cameraSno;
    }

    public String getInstallPosition() {
        return installPosition;
    }

    public void setInstallPosition(String installPosition) {
        this.installPosition = installPosition;
    }

    public String getCoverPicUrl() {
        return coverPicUrl;
    }

    public void setCoverPicUrl(String coverPicUrl) {
        this.coverPicUrl = coverPicUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
