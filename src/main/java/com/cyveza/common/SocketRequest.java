package com.cyveza.common;

/**
 * One measurement for the data server, sent as one JSON line.
 */
public class SocketRequest {
    public String mobile;
    public AppType appType;
    /**
     * 0 when the request carries markers instead of a measured distance.
     */
    public double distance;
    public double[] markers;    //标记点 {x, y, …}，没有时为null

    public SocketRequest(String mobile, AppType appType, double distance, double[] markers) {
        this.mobile = mobile;
        this.appType = appType;
        this.distance = distance;
        this.markers = markers;
    }
}
