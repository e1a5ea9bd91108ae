package com.cyveza.common;

/**
 * Request kind sent to the calibration server; its name is the request head.
 */
public enum SocketMode {
    /**
     * Renaming a constant changes the request head sent to the server.
     */
    REQUESTP18, CALIBRATEP18
}
