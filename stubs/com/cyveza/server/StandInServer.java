/*
 * Stand-in for the app's server, which is not part of this project. One program, three services:
 * - port 8765: calibration in MySocketThread's wire format ("CALIBRATEP18|", "<len>|", then world x|
 *   world y|pixel x|pixel y|… per trial); it fits world = biquadratic(u = px/1920, v = py/1080),
 *   terms 1, u, v, uv, u², v², u²v, uv², u²v² per world axis, by least squares, and answers
 *   "<len>|" and the 18 coefficients joined by '|';
 * - the data port (6483 by default): prints each JSON line it receives;
 * - HTTP on port 8766, GET /version: the newest version for AutoUpdater, given on the command line.
 * Start: java -cp target/classes com.cyveza.server.StandInServer VERSION_CODE VERSION_NAME URL [DATA_PORT]
 */
package com.cyveza.server;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StandInServer {
    public static final int CALIBRATE_PORT = 8765;
    public static final int UPDATE_PORT = 8766;

    public final List<String> dataLines = Collections.synchronizedList(new ArrayList<String>());
    private final ServerSocket calibrateSocket;
    private final ServerSocket dataSocket;
    private final HttpServer httpServer;
    private final Thread[] acceptThreads;

    public StandInServer(int dataPort, int versionCode, String versionName, String url) throws IOException {
        calibrateSocket = new ServerSocket(CALIBRATE_PORT);
        dataSocket = new ServerSocket(dataPort);
        httpServer = HttpServer.create(new InetSocketAddress(UPDATE_PORT), 0);
        final byte[] version = ("{\"versionCode\":" + versionCode + ",\"versionName\":\"" + versionName
                + "\",\"url\":\"" + url + "\"}\n").getBytes(StandardCharsets.UTF_8);
        httpServer.createContext("/version", exchange -> {
            exchange.sendResponseHeaders(200, version.length);
            exchange.getResponseBody().write(version);
            exchange.close();
        });
        httpServer.start();
        acceptThreads = new Thread[]{accept(calibrateSocket, this::calibrate), accept(dataSocket, this::printLines)};
    }

    public void stop() throws IOException, InterruptedException {
        httpServer.stop(0);
        calibrateSocket.close();
        dataSocket.close();
        for (Thread thread : acceptThreads) {   //端口在等待中的accept结束后才释放
            thread.join();
        }
    }

    private interface Session {
        void serve(Socket socket) throws IOException;
    }

    private static Thread accept(final ServerSocket server, final Session session) {
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    session.serve(socket);
                } catch (IOException | RuntimeException e) {
                    if (!server.isClosed()) {
                        System.out.println("连接出错：" + e);
                    }
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private void printLines(Socket socket) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            System.out.println("数据：" + line);
            dataLines.add(line);
        }
    }

    private void calibrate(Socket socket) throws IOException {
        Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
        String head = readField(in);
        if (!head.equals("CALIBRATEP18")) {
            System.out.println("未知请求：" + head);
            return;
        }
        int len = Integer.parseInt(readField(in));
        char[] data = new char[len];
        for (int n = 0; n < len; ) {
            int r = in.read(data, n, len - n);
            if (r < 0) {
                throw new IOException("数据不完整");
            }
            n += r;
        }
        List<double[]> trials = new ArrayList<double[]>();
        String[] vals = new String(data).split("\\|");
        for (int i = 0; i + 3 < vals.length; i += 4) {
            trials.add(new double[]{Double.parseDouble(vals[i]), Double.parseDouble(vals[i + 1]),
                    Double.parseDouble(vals[i + 2]), Double.parseDouble(vals[i + 3])});
        }
        StringBuilder reply = new StringBuilder();
        for (int axis = 0; axis < 2; axis++) {
            for (double c : fit(trials, axis)) {
                reply.append(reply.length() == 0 ? "" : "|").append((float) c);
            }
        }
        System.out.println("校准：" + trials.size() + "次试投 -> " + reply);
        Writer out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        out.write(reply.length() + "|" + reply);
        out.flush();
    }

    private static String readField(Reader in) throws IOException {
        StringBuilder field = new StringBuilder();
        int c;
        while ((c = in.read()) != '|') {
            if (c < 0) {
                throw new IOException("连接已关闭");
            }
            field.append((char) c);
        }
        return field.toString();
    }

    static double[] terms(double px, double py) {
        double u = px / 1920, v = py / 1080;
        return new double[]{1, u, v, u * v, u * u, v * v, u * u * v, u * v * v, u * u * v * v};
    }

    //最小二乘：解法方程 (AᵀA)c = Aᵀb
    private static double[] fit(List<double[]> trials, int axis) {
        double[][] m = new double[9][10];
        for (double[] t : trials) {
            double[] a = terms(t[2], t[3]);
            for (int r = 0; r < 9; r++) {
                for (int c = 0; c < 9; c++) {
                    m[r][c] += a[r] * a[c];
                }
                m[r][9] += a[r] * t[axis];
            }
        }
        for (int col = 0; col < 9; col++) {
            int pivot = col;
            for (int r = col + 1; r < 9; r++) {
                if (Math.abs(m[r][col]) > Math.abs(m[pivot][col])) {
                    pivot = r;
                }
            }
            double[] swap = m[col];
            m[col] = m[pivot];
            m[pivot] = swap;
            for (int r = 0; r < 9; r++) {
                if (r != col) {
                    double f = m[r][col] / m[col][col];
                    for (int c = col; c < 10; c++) {
                        m[r][c] -= f * m[col][c];
                    }
                }
            }
        }
        double[] coef = new double[9];
        for (int r = 0; r < 9; r++) {
            coef[r] = m[r][9] / m[r][r];
        }
        return coef;
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 3) {
            System.out.println("用法：StandInServer VERSION_CODE VERSION_NAME URL [DATA_PORT]");
            return;
        }
        int dataPort = args.length > 3 ? Integer.parseInt(args[3]) : 6483;
        new StandInServer(dataPort, Integer.parseInt(args[0]), args[1], args[2]);
        System.out.println("校准端口 " + CALIBRATE_PORT + "，数据端口 " + dataPort + "，版本 http://本机:" + UPDATE_PORT + "/version");
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
        }
    }
}
