package com.pelletor.api;

import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.pelletor.api.nzappapi.nzappapiImpl;

/**
 * The platform's side of a connection, for the tests: listens on loopback, reads the frames that
 * NzApi_tcpClient writes, decodes them with nzappapiImpl and queues one line a message. toApp sends
 * frames back to the connected app. The listening socket is never closed: a client whose server
 * is gone retries without pause under Robolectric.
 */
class LoopbackPeer extends nzappapiImpl
{
    private final ServerSocket server;
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    volatile Socket socket;

    final NzApi_send toApp = (msgId, msg) -> write(msgId, msg, false);
    /* the same frame in two writes, the second a moment later, as a slow link delivers it */
    final NzApi_send toAppInTwoParts = (msgId, msg) -> write(msgId, msg, true);

    private void write(int msgId, byte[] msg, boolean inTwoParts)
    {
        try {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(frame);
            out.writeInt(msg.length);
            out.writeInt(msgId);
            out.write(msg);
            byte[] bytes = frame.toByteArray();
            int first = inTwoParts ? bytes.length / 2 : bytes.length;
            socket.getOutputStream().write(bytes, 0, first);
            if (first < bytes.length) {
                Thread.sleep(200);
                socket.getOutputStream().write(bytes, first, bytes.length - first);
            }
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    LoopbackPeer() throws IOException
    {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve);
        thread.setDaemon(true);
        thread.start();
    }

    String port()
    {
        return String.valueOf(server.getLocalPort());
    }

    /* the next message the app sent, as its name and fields */
    String next() throws InterruptedException
    {
        String line = received.poll(10, TimeUnit.SECONDS);
        assertNotNull("nothing received", line);
        return line;
    }

    private void serve()
    {
        while (true) {
            try {
                socket = server.accept();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] msg = new byte[in.readInt()];
                    int msgId = in.readInt();
                    in.readFully(msg);
                    receive(msgId, msg);
                }
            } catch (IOException e) {
                /* connection gone: wait for the next one */
            }
        }
    }

    private int add(String name, Object... fields)
    {
        received.add(name + " " + Arrays.asList(fields));
        return 0;
    }

    public int AppCommandRegCb(String appName)
    {
        return add("AppCommandReg", appName);
    }
    public int AppCommandRespCb(String sessionId, String responseType, String response)
    {
        return add("AppCommandResp", sessionId, responseType, response);
    }
    public int AppMediaStreamCreateCb(String correlation, String url, int xOffset, int yOffset,
            int width, int height, int zOrder, boolean controls)
    {
        return add("AppMediaStreamCreate", correlation, url, xOffset, yOffset, width, height, zOrder, controls);
    }
    public int AppMediaStreamUpdateCb(String correlation, int xOffset, int yOffset, int width,
            int height, int zOrder)
    {
        return add("AppMediaStreamUpdate", correlation, xOffset, yOffset, width, height, zOrder);
    }
    public int AppMediaStreamVolumeCb(String correlation, int volume)
    {
        return add("AppMediaStreamVolume", correlation, volume);
    }
    public int AppMediaCloseCb(int type, String correlation)
    {
        return add("AppMediaClose", type, correlation);
    }
    public int AppMediaPlayCb(int type, String correlation)
    {
        return add("AppMediaPlay", type, correlation);
    }
    public int AppMediaPauseCb(int type, String correlation)
    {
        return add("AppMediaPause", type, correlation);
    }
    public int AppSendDeviceUrlCb(String url)
    {
        return add("AppSendDeviceUrl", url);
    }
}
