package com.cyveza.common;

/**
 * Result message of the older preview fragment (Camera2PreviewFragment0), which only casts to it.
 */
public class SocketResult {
}
