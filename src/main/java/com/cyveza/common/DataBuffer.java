package com.cyveza.common;

/**
 * Result buffer of the older preview fragment (Camera2PreviewFragment0), which only creates it.
 */
public class DataBuffer {
}
