/*
 * Stand-in for the platform's RPC server, which can't be had here: a plain loopback server that
 * lets an app using this library connect, register and exchange messages. It is no part of the
 * library and does none of the platform's own work.
 *
 * Run (see README): java -cp 'target/classes:<protobuf-java jar>' stubs/PlatformServer.java PORT
 *
 * It prints one line for each message the app sends, and sends what is typed on standard input:
 *   voice user device app sessionId intent parm1 parm2 parm3 parm4 parm5   -> AppCommandReq
 *   report correlation duration queueSize queueSizeCurrent position bandwidth -> AppMediaReport
 */

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import com.pelletor.api.NzApi_send;
import com.pelletor.api.nzappapi.nzappapiImpl;

public class PlatformServer extends nzappapiImpl implements NzApi_send
{
    private static final String USAGE =
        "usage: voice user device app sessionId intent parm1 parm2 parm3 parm4 parm5\n"
      + "       report correlation duration queueSize queueSizeCurrent position bandwidth";

    private volatile Socket app;

    public static void main(String[] args) throws IOException
    {
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 5, InetAddress.getByName("127.0.0.1"));
        PlatformServer platform = new PlatformServer();
        Thread reader = new Thread(() -> platform.serve(server));
        reader.setDaemon(true);
        reader.start();
        System.out.println("listening on 127.0.0.1:" + server.getLocalPort());

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            platform.command(line.trim().split("\\s+"));
        }
    }

    /* accepts the app, again after it reconnects, and decodes each frame it sends */
    private void serve(ServerSocket server)
    {
        while (true) {
            try (Socket socket = server.accept()) {
                app = socket;
                System.out.println("app connected from " + socket.getRemoteSocketAddress());
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    byte[] msg = new byte[in.readInt()];
                    int msgId = in.readInt();
                    in.readFully(msg);
                    receive(msgId, msg);
                }
            } catch (IOException e) {
                app = null;
                System.out.println("app disconnected");
            }
        }
    }

    /* one line typed on standard input */
    private void command(String[] word)
    {
        try {
            if (word[0].equals("voice") && word.length == 11) {
                if (connected()) {
                    AppCommandReq(this, word[1], word[2], word[3], word[4], word[5],
                        word[6], word[7], word[8], word[9], word[10]);
                }
            } else if (word[0].equals("report") && word.length == 7) {
                if (connected()) {
                    AppMediaReport(this, 0, word[1], Long.parseLong(word[2]), Long.parseLong(word[3]),
                        Long.parseLong(word[4]), Long.parseLong(word[5]), Double.parseDouble(word[6]));
                }
            } else {
                System.out.println(USAGE);
            }
        } catch (NumberFormatException e) {
            System.out.println(USAGE);
        }
    }

    private boolean connected()
    {
        if (app == null) {
            System.out.println("no app connected");
        }
        return app != null;
    }

    /* NzApi_send: one frame to the app - length, id, payload */
    public synchronized void SendMessage(int msgId, byte[] msg)
    {
        try {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(frame);
            out.writeInt(msg.length);
            out.writeInt(msgId);
            out.write(msg);
            OutputStream os = app.getOutputStream();
            os.write(frame.toByteArray());
            os.flush();
        } catch (IOException e) {
            System.out.println("send failed: " + e);
        }
    }

    /* prints a message's name, then each field name with its value */
    private static int print(String name, Object... fields)
    {
        StringBuilder line = new StringBuilder(name);
        for (int i = 0; i < fields.length; i += 2) {
            line.append(' ').append(fields[i]).append('=').append(fields[i + 1]);
        }
        System.out.println(line);
        return 0;
    }

    public int AppCommandRegCb(String appName)
    {
        return print("AppCommandReg", "appName", appName);
    }
    public int AppCommandRespCb(String sessionId, String responseType, String response)
    {
        return print("AppCommandResp", "sessionId", sessionId, "responseType", responseType, "response", response);
    }
    public int AppMediaStreamCreateCb(String correlation, String url, int xOffset, int yOffset,
            int width, int height, int zOrder, boolean controls)
    {
        return print("AppMediaStreamCreate", "correlation", correlation, "url", url, "xOffset", xOffset,
            "yOffset", yOffset, "width", width, "height", height, "zOrder", zOrder, "controls", controls);
    }
    public int AppMediaStreamUpdateCb(String correlation, int xOffset, int yOffset, int width,
            int height, int zOrder)
    {
        return print("AppMediaStreamUpdate", "correlation", correlation, "xOffset", xOffset,
            "yOffset", yOffset, "width", width, "height", height, "zOrder", zOrder);
    }
    public int AppMediaStreamVolumeCb(String correlation, int volume)
    {
        return print("AppMediaStreamVolume", "correlation", correlation, "volume", volume);
    }
    public int AppMediaCloseCb(int type, String correlation)
    {
        return print("AppMediaClose", "type", type, "correlation", correlation);
    }
    public int AppMediaPlayCb(int type, String correlation)
    {
        return print("AppMediaPlay", "type", type, "correlation", correlation);
    }
    public int AppMediaPauseCb(int type, String correlation)
    {
        return print("AppMediaPause", "type", type, "correlation", correlation);
    }
    public int AppSendDeviceUrlCb(String url)
    {
        return print("AppSendDeviceUrl", "url", url);
    }
}
