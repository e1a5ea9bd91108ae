/*
 * Sends one request to a TCP server and hands the outcome to a Handler. run() calls
 * sendAndGetResponse, which connects to UserPreferences.dataServerIP on port 8765, writes the
 * head, writes the data with a length prefix if there is any, and reads back a reply of the form
 * "N|payload". In the two P18 socket modes, the reply is parsed into 18 floats in the shared
 * Config.p18 list. The Message always goes to the handler at the end: what is 0 on success and -1
 * on failure.
 */
package com.cyveza.athleticsdiastimeter;

import android.os.Handler;
import android.os.Message;

import com.cyveza.common.Config;
import com.cyveza.common.UserPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;

public class MySocketThread implements Runnable {
    private Handler mMyHandler;
    private String sendHead;
    private String sendData;

    public MySocketThread(Handler mMyHandler, String sendHead, String sendData) {
        this.mMyHandler = mMyHandler;
        this.sendHead = sendHead;
        this.sendData = sendData;
    }

    @Override
    public void run() {
        // A new Message starts with what 0. sendAndGetResponse overwrites it with 0 or -1, and
        // sets obj only on failure.
        Message mSendMsg = new Message();

        String result = sendAndGetResponse(mSendMsg);

        // Only the P18 modes use the reply text. In every other mode the result is dropped and
        // only the status message is sent.
        switch (Config.socketMode) {
            case REQUESTP18:
            case CALIBRATEP18:
                if (mSendMsg.what != -1) {      // not -1
                    // The reply is read as '|'-separated floats, for example "1.5|2.0|...". The
                    // list is cleared first so that it holds only the 18 values from this reply.
                    String[] vals = result.split("\\|");
                    Config.p18.clear();
                    for (int i = 0; i < 18; i++) {
                        Config.p18.add(Float.parseFloat(vals[i]));
                    }
                }
                break;
        }

        // The receiver checks what: 0 means the exchange finished, and -1 means it failed, with
        // obj holding a prefix plus the server address.
        mMyHandler.sendMessage(mSendMsg);
    }

    /**
     * Returns the reply payload, or "" when the reply is empty or any I/O step fails. The status
     * is reported through mSendMsg.what and obj.
     */
    private String sendAndGetResponse(Message mSendMsg){
        String result = "";
        Socket socket = null;
        OutputStreamWriter sockOutWter = null;
        InputStreamReader sockInRdr = null;
        int recLen;

        try {
            // The connect and every read below block the calling thread until the server answers
            // or the socket fails.
            socket = new Socket(UserPreferences.dataServerIP, 8765);
            OutputStream sockOutStm = socket.getOutputStream();
            InputStream sockInStm = socket.getInputStream();
            sockOutWter = new OutputStreamWriter(sockOutStm);
            sockInRdr = new InputStreamReader(sockInStm);

            // The head goes first with no length prefix, so the server must be able to tell where
            // it ends on its own.
            sockOutWter.write(sendHead, 0, sendHead.length());   // First, send head
            sockOutWter.flush();

            // Empty data sends nothing after the head. Lengths are counted in chars, not encoded
            // bytes.
            if (sendData.length() > 0) {
                // For example, sendData "abc" is sent as "3|abc" right after the head.
                String dataLen = sendData.length() + "|";
                sockOutWter.write(dataLen, 0, dataLen.length());   // Send total length of data
                sockOutWter.flush();

                sockOutWter.write(sendData, 0, sendData.length());   // Second, send more data if exist
                sockOutWter.flush();
            }

            char[] buffer = new char[2048];
            String strLen = "";
            while (true) {
                // The prefix is read one char at a time. Digits build up in strLen until the '|'
                // separator arrives.
                if (sockInRdr.read(buffer, 0, 1) < 0) {      // must have '|'
                    throw new IOException("Connection closed before length prefix");
                }
                if (buffer[0] != '|') {
                    strLen += buffer[0];
                }
                else {
                    try {
                        // For example, "12|" gives recLen 12. An empty or non-numeric prefix
                        // becomes an IOException, which the catch below turns into what -1.
                        recLen = Integer.parseInt(strLen);
                    } catch (NumberFormatException e) {
                        throw new IOException("Invalid length prefix");
                    }
                    // The payload has to fit in the 2048-char buffer, so longer replies are
                    // treated as failures.
                    if (recLen > buffer.length) {
                        throw new IOException("Response length exceeds buffer size");
                    }
                    // A prefix of "0|" skips the read and leaves result as "".
                    if (recLen > 0) {
                        // The reply may come in several segments, so read until recLen chars.
                        for (int got = 0, n; got < recLen; got += n) {
                            if ((n = sockInRdr.read(buffer, got, recLen - got)) < 0) {
                                throw new IOException("Connection closed before end of reply");
                            }
                        }
                        result = new String(buffer, 0, recLen);
                    }
                    mSendMsg.what = 0;
                    break;
                }
            } // while
        }
        catch (IOException e) {
            // Every failure above ends here: a refused connection, an early close, a bad prefix or
            // an oversized reply.
            mSendMsg.what = -1;     // can't send message
            mSendMsg.obj = "：" + UserPreferences.dataServerIP;
        }
        finally {
            // Each close gets its own try block, so one failure does not skip closing the others.
            if (sockOutWter != null) {
                try {
                    sockOutWter.close();
                } catch (IOException e1) {
                }
            }
            if (sockInRdr != null) {
                try {
                    sockInRdr.close();
                } catch (IOException e1) {
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                }
                catch (IOException e1) {
                }
            }
        }
        return result;
    }
}
