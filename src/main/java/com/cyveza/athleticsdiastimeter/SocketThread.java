/*
 * Background sender that drains a SocketDataBuffer. run loops without end, polling every 200 ms
 * while the buffer is empty. sendToServer serializes each SocketRequest to one line of JSON and
 * writes it over a fresh TCP connection to the address in UserPreferences. A failed send puts the
 * request back and waits 200 ms, so producers only need to put requests into socketDataBuffer.
 */
package com.cyveza.athleticsdiastimeter;

import com.alibaba.fastjson.JSON;
import com.cyveza.common.SocketDataBuffer;
import com.cyveza.common.SocketRequest;
import com.cyveza.common.UserPreferences;
import com.cyveza.common.Utils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class SocketThread extends Thread {
    /**
     * Public so producers can put requests into it; run is its only consumer in this file.
     */
    public SocketDataBuffer socketDataBuffer = new SocketDataBuffer();

    @Override
    public void run() {
        SocketRequest socketRequest;

        while (true) {
            socketRequest = socketDataBuffer.get();
            if (socketRequest == null) {
                sleep(200);
                continue;
            }

            // A request that did not reach the server goes back in the buffer to be sent later.
            if (!sendToServer(socketRequest)) {
                socketDataBuffer.put(socketRequest);
                sleep(200);
            }
        }
    }

    boolean sendToServer(SocketRequest socketRequest) {
        String jsonString;
        Socket socket = null;
        BufferedWriter sbw = null;
        OutputStreamWriter osw = null;
        OutputStream out = null;

        //序列化！
        jsonString = JSON.toJSONString(socketRequest);
        // The trailing newline ends the request, giving one JSON object per line on the wire.
        jsonString += "\n";

        try {
            try {
                // One connection per request, opened with the current UserPreferences values, so a
                // changed server address applies to the next send.
                socket = new Socket(UserPreferences.dataServerIP, UserPreferences.port);
            } catch (Exception e) {
                Utils.myLog("连接服务器失败：" + UserPreferences.dataServerIP + "|" + UserPreferences.port);
                return false;
            }

            Utils.myLog("连接服务器成功");

            try {
                out = socket.getOutputStream();
                osw = new OutputStreamWriter(out);
                sbw = new BufferedWriter(osw);

                // 字符串末尾已补一个“\n”。
                sbw.write(jsonString);
                sbw.flush();
                // The 200 ms pause comes before the return, so the streams and the socket are
                // closed only afterwards by the finally blocks, which still run when true is
                // returned.
                sleep(200);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (sbw != null) {
                        sbw.close();
                        sbw = null;
                    }
                    if (osw != null) {
                        osw.close();
                        osw = null;
                    }
                    if (out != null) {
                        out.close();
                        out = null;
                    }
                } catch (IOException e) {
                }
            }
            // Reached only when writing or flushing threw; a failed connect has already returned
            // false above.
            return false;
        } finally {
            try {
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Swallows interrupts, so interrupting this thread does not end the loop in run.
     */
    private void sleep(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
        }
    }
}
