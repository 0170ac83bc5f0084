package com.calnobex.android.bean;

import java.util.List;

/**
 * The track points of one GPS device.
 */
public class GPSTackListData {
    private List<GPSTrackData> points;

    public List<GPSTrackData> getPoints() {
        return points;
    }

    public void setPoints(List<GPSTrackData> points) {
        this.points = points;
    }
}
