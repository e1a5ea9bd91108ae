/*
 * Hands frames from producer to consumer under this object's monitor. put blocks while five frames
 * are queued and get blocks while the queue is empty. setQuitFlag wakes both sides so they can
 * shut down.
 */
package com.cyveza.common;

import java.util.LinkedList;

/**
 * Bounded frame queue between the camera thread and ImageProcessThread.
 */
public class ImageDataBuffer {
    private static final int CAPACITY = 5;
    private final LinkedList<byte[]> frames = new LinkedList<byte[]>();
    private boolean quitFlag = false;

    //满时等待
    public synchronized void put(byte[] data) throws InterruptedException {
        while (frames.size() >= CAPACITY && !quitFlag) {
            wait();
        }
        // Once quit is set, new frames are dropped without any error.
        if (!quitFlag) {
            frames.add(data);
            notifyAll();
        }
    }

    //等待下一帧；setQuitFlag()之后或被中断时返回null
    public synchronized byte[] get() {
        while (frames.isEmpty() && !quitFlag) {
            try {
                wait();
            } catch (InterruptedException e) {
                return null;
            }
        }
        // After quit, frames still in the queue are never returned.
        if (quitFlag) {
            return null;
        }
        notifyAll();
        return frames.poll();
    }

    public synchronized void setQuitFlag() {
        quitFlag = true;
        notifyAll();
    }
}
