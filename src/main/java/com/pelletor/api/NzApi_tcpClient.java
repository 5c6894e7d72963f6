/*
 * Keeps a TCP link to the RPC server open and frames messages over it in both directions. Connect
 * starts two threads: a Looper thread whose Handler writes each queued outbound message, and a
 * Service thread that does the reading. The Service thread connects, reads framed messages and
 * hands them to the NzApi_recv, then on failure closes, waits a second and reconnects, without
 * end. Each frame is a 4-byte big-endian payload length, a 4-byte big-endian message id, then the
 * payload. The threads share m_socket and m_connected, and connection changes reach NzApi_progress
 * from the Service thread.
 */
package com.pelletor.api;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.concurrent.CountDownLatch;

public class NzApi_tcpClient implements NzApi_send
{
    private String m_ipAddr;
    private int    m_port;
    private final NzApi_progress m_progressClient;
    private Thread m_thread=null;
    /**
     * Replaced on every reconnect by the Service thread and read by the Looper thread, so it is
     * volatile and may be null between attempts.
     */
    private volatile Socket m_socket=null;
    private LooperThread m_looperThread = null;
    private NzApi_recv m_receiver=null;
    /**
     * Gates writing in the Looper thread's handler; true only between a successful connect and the
     * next failure.
     */
    private volatile boolean    m_connected = false;

    /*----------------------------------------------------------------------------
     * constructor - OUT link
     *----------------------------------------------------------------------------
     */
    public NzApi_tcpClient(
        String ipAddr,
        int    port,
        NzApi_progress   progressClient,
        NzApi_recv receiver)
    {
        m_ipAddr    = ipAddr;
        m_port      = port;
        m_progressClient = progressClient;                   /* implemented in application */ 
        m_receiver  = receiver;                 /* wrapper for class */
    }

    /*----------------------------------------------------------------------------
     * Connect
     *----------------------------------------------------------------------------
     */
    public void Connect()
    {
        /* Start the Looper thread, for handling "sends" */
        m_looperThread = new LooperThread();
        // Each call to Connect starts a new pair of threads and replaces m_looperThread, so call
        // it once.
        m_looperThread.start();

        /* Start the connect/read thread */
        m_thread = new Thread(new Service());
        m_thread.start();
    }

    /*----------------------------------------------------------------------------
     * sendMessage
     *----------------------------------------------------------------------------
     */
    public void SendMessage(
        int msgId,
        byte[] msg)
    {
        // Before Connect there is no looper and the message is silently dropped; after it, the
        // call may block briefly until the looper's handler exists.
        if (m_looperThread != null){
            m_looperThread.sendmessage(msgId, msg);
        }
    }

    /*----------------------------------------------------------------------------
     * Progress messages
     *----------------------------------------------------------------------------
     */
    private void ProgressMessage(String msg)
    {
        if (m_progressClient != null) {
            m_progressClient.Log(msg);
        }
    }

    /*----------------------------------------------------------------------------
     * progress messages
     *----------------------------------------------------------------------------
     */
    private void Connected()
    {
        // Set before notifying so that a message sent from inside the progress callback already
        // passes the handler's m_connected check.
        m_connected = true;
        if (m_progressClient != null) {
            m_progressClient.Connected();
        }
    }

    /*----------------------------------------------------------------------------
     * progress messages
     *----------------------------------------------------------------------------
     */
    private void Failure(String msg)
    {
        // Cleared first so the handler stops writing before the application hears of the failure.
        m_connected = false;
        if (m_progressClient != null) {
            m_progressClient.Error(msg);
        }
    }

    /*-----------------------------------------------------------------------------
     * Looper thread for processing the SendMessage
     *-----------------------------------------------------------------------------
     */
    private class LooperThread extends Thread {
        private Handler mHandler;
        private final CountDownLatch mReady = new CountDownLatch(1);    /* open once mHandler is set */

        void sendmessage(
            int msgId,
            byte[] msg)
        {
            // Packs the id and payload into a Bundle so the handler on the looper thread can
            // unpack them.
            Message m = new Message();
            Bundle b = new Bundle();
            b.putInt("msgId", msgId);
            b.putByteArray("msg", msg);
            m.setData(b);
            try {
                // Blocks until run() has created mHandler, since a caller can reach here before
                // the looper thread gets that far; an interrupt drops the message.
                mReady.await();
            } catch (InterruptedException e) {
                return;
            }
            mHandler.sendMessage(m);
        }

        public void run()
        {
            Looper.prepare();
            mHandler = new Handler()
            {
                public void handleMessage(Message msg)
                {
                    Socket socket = m_socket;       /* the read thread may drop m_socket meanwhile */
                    // Messages taken from the queue while disconnected are discarded, not kept for
                    // the next connection.
                    if ((socket != null) && m_connected)
                    {
                        try {
                            OutputStream os = socket.getOutputStream();
                            byte[] msgbuf = msg.getData().getByteArray("msg");

                            // A message whose payload is null is skipped, and nothing is written
                            // for it.
                            if (msgbuf != null) {
                                // The length field counts only the payload, not the 8 header
                                // bytes; for example a 300-byte payload gives 00 00 01 2C, most
                                // significant byte first.
                                int count = msgbuf.length;
                                int msgId = msg.getData().getInt("msgId");

                                /* 
                                * write out the message length and id
                                */
                                os.write(new byte[]{
                                    (byte)((count>>24)& 0xff),
                                    (byte)((count>>16)& 0xff),
                                    (byte)((count>>8)& 0xff),
                                    (byte)(count & 0xff),

                                    (byte)((msgId>>24)& 0xff),
                                    (byte)((msgId>>16)& 0xff),
                                    (byte)((msgId>>8)& 0xff),
                                    (byte)(msgId & 0xff) });

                                /*
                                * write out the message
                                */
                                os.write(msgbuf);
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                            // A write failure is only logged; it neither clears m_connected nor
                            // closes the socket, leaving reconnection to the Service thread's read
                            // loop.
                            ProgressMessage("IOException: " + e.toString());
                        }
                    }
                }
            };
            // Opened only after mHandler is assigned, releasing any sendmessage callers waiting at
            // await.
            mReady.countDown();
            Looper.loop();
        }
    }

    /*-----------------------------------------------------------------------------
     * monitor connection thread looping - will error out if socket goes down,
     * then reconnects after a short pause.
     *-----------------------------------------------------------------------------
     */
    private class Service implements Runnable {
        public void run(){

            // Never exits: each pass makes one connection attempt and read session, then pauses
            // and tries again.
            while (true){
                InputStream is;
                ProgressMessage("Connecting to " + m_ipAddr + ":" +  m_port +"\n");

                try {
                    // A fresh socket for each attempt, assigned before connect so the finally
                    // block can close it even when connect fails.
                    m_socket = new Socket();
                    InetSocketAddress socketAddress =
                            new InetSocketAddress(m_ipAddr, m_port);
                    // Waits at most 3000 ms for the connection; a timeout throws an IOException,
                    // which leads to Failure and a retry.
                    m_socket.connect(socketAddress, 3000);
                    ProgressMessage("Connected to " + m_ipAddr + ":" + m_port +"\n");
                    Connected();

                    /*
                        * connected - overhead of the RPC layer is 2*4 byte words
                        *  1st word : length of message
                        *  2nd word : Identification or type of message
                        *
                        * Other bytes  :  content
                        */

                    boolean recvd = true;
                    is = m_socket.getInputStream();
                    byte[] b1;
                    b1 = new byte[4];
                    while (recvd)
                    {
                        // Any short read means the stream ended, so the loop ends and the
                        // connection is dropped.
                        int num = ReadFully(is, b1, 4);
                        if (num < 4) {
                            break;
                        }
                        // A length with the top bit set comes out negative; new byte[count] below
                        // then throws, and the catch-all Exception branch reports it.
                        int count = Ntohl(b1);

                        num = ReadFully(is, b1, 4);
                        if (num < 4) {
                            break;
                        }
                        int msgId = Ntohl(b1);

                        // A zero length allocates an empty array, reads nothing and still delivers
                        // the message.
                        byte[] msgbuf = new byte[count];
                        num = ReadFully(is, msgbuf, count);
                        if (num < count) {
                            break;
                        }
                        if (m_receiver != null) {
                            // receive runs on this thread, so a slow receiver stalls reading from
                            // the socket.
                            m_receiver.receive(msgId, msgbuf);
                        }
                    }
                    // Reached only after a short read; exceptions skip this line and report their
                    // own message instead.
                    Failure("Socket Read error");

                } catch (UnknownHostException e) {
                    e.printStackTrace();
                    Failure("UnknownHostException: " + e.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    Failure("IOException: " + e.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    Failure("Exception: " + e.toString());
                } finally {

                    /*
                     * Close out the socket and retry connecting
                     */
                    ProgressMessage("Exitting read loop - reopen socket");
                    // Runs after every exit from the try, including after the catches, so each
                    // pass closes its socket before the next one creates another.
                    if (m_socket != null) {
                      try {
                          m_socket.close();
                      } catch (IOException e) {
                          e.printStackTrace();
                      }
                    }
                    // Cleared so the Looper thread's handler sees no socket during the one-second
                    // pause.
                    m_socket = null;
                }

                /*
                 * Sleep for a second here before starting again
                 */
                SystemClock.sleep(1000);
            }
        }
    }

    /*----------------------------------------------------------------------------
     * Read count bytes, however many reads they take; fewer only at end of stream.
     *----------------------------------------------------------------------------
     */
    private int ReadFully(InputStream is, byte[] b, int count) throws IOException
    {
        int num = 0;
        // Keeps reading because one read may return fewer bytes than asked for; it stops early
        // only when read returns -1 at end of stream, and a count of 0 returns 0 at once.
        while (num < count)
        {
            int n = is.read(b, num, count - num);
            if (n < 0) {
                break;
            }
            num += n;
        }
        return num;
    }

    /*----------------------------------------------------------------------------
     * Build a 32-bit number from four successive bytes.
     *----------------------------------------------------------------------------
     */
    private int Ntohl(byte[] b)
    {
        int value = 0;
        for (byte b1 : b)
        {
            // Each step shifts earlier bytes up eight bits, so 00 00 01 2C becomes 300; the mask
            // keeps a negative byte from sign-extending over the upper bits, and the loop uses the
            // whole array, so b must hold exactly four bytes.
            value = (value << 8) | (b1 & 0xff);
        }
        return value;
    }
}
