package com.cyveza.common;

import java.util.LinkedList;

/**
 * Requests waiting for SocketThread, first in first out.
 */
public class SocketDataBuffer {
    private final LinkedList<SocketRequest> requests = new LinkedList<SocketRequest>();

    /**
     * Never blocks and has no size limit; get() does not wait either, so the reader has to poll.
     */
    public synchronized void put(SocketRequest request) {
        requests.add(request);
    }

    //没有时返回null
    public synchronized SocketRequest get() {
        return requests.poll();
    }
}
