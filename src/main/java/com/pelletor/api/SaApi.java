/*
 * Gives an application a media and voice command API over the RPC link, and reports connection,
 * log, voice and stream-statistics events back to it. Construction reads the app name, server
 * address and port from Intent extras or system properties and starts an NzApi_tcpClient. This
 * object is the client's progress listener and, through SaApiCallbacksImpl, the target of inbound
 * callbacks. Inbound events are passed on to the application's SaApiInterface and optional
 * SaApiVideoInterface only when those are set. Each outbound call sends through nzappapiImpl only
 * while connected, a flag that the transport's Connected and Error callbacks set and clear from
 * its thread.
 */
package com.pelletor.api;

import android.content.Intent;
import android.os.Bundle;

import com.pelletor.api.nzappapi.nzappapiImpl;

public class SaApi implements SaApiInterface, SaApiVideoInterface, NzApi_progress
{
    /**
     * May be null; every forward to it is checked.
     */
    private SaApiInterface apiCbs = null;   /* Application callbacks */
    /**
     * Stays null with the two-argument constructor, and stream reports are then dropped.
     */
    private SaApiVideoInterface videoCbs = null;
    private SaApiCallbacksImpl cbs;            /* Affiliate protocol callbacks reassembly */
    private NzApi_tcpClient client;                      /* This is the transport handle for sending out messages */
    private String port = "";                   /* User or default port */
    private String ipAddr = "";                   /* User or default address */
    /**
     * Set and cleared on the transport's thread, read by outbound calls on the caller's thread,
     * hence volatile.
     */
    private volatile boolean connected = false;
    private String appName = "";


    /*----------------------------------------------------------------------------
     * constructor
     *----------------------------------------------------------------------------
     */
    public SaApi(
        Intent intent, 
        SaApiInterface apiCbs)
    {
        // The name must be set before the client starts, because SaEventConnected registers it
        // once the link is up, possibly right away on another thread.
        appName = GetAppName(intent);
        this.apiCbs = apiCbs;                                           /* implemented in application */ 

        // Passes this for both targets, so inbound voice and media callbacks first land in SaApi's
        // own null-checked SaEventVoice and SaEventMediaStreamReport.
        cbs = new SaApiCallbacksImpl(this, this);             /* wrapper for class */
        GetServerAddr(intent);
        // With no port, this reports the problem through SaEventError to apiCbs before the
        // constructor returns.
        StartTcpClient();                   /* go call tcpClient */
    }

    public SaApi(
        Intent intent, 
        SaApiInterface apiCbs,
        SaApiVideoInterface videoCbs)
    {
        // Same sequence as the other constructor; videoCbs is assigned before the client starts so
        // early stream reports are not dropped.
        appName = GetAppName(intent);
        this.apiCbs = apiCbs;                                           /* implemented in application */ 
        this.videoCbs = videoCbs;                                       /* implemented in application */ 

        cbs = new SaApiCallbacksImpl(this, this);             /* wrapper for class */
        GetServerAddr(intent);
        StartTcpClient();                   /* go call tcpClient */
    }


    /*----------------------------------------------------------------------------
     * public APIs
     *----------------------------------------------------------------------------
     */
    public NzApi_send GetClientHandle()
    {
        // Null when no port was configured.
        return client;
    }
    private void StartTcpClient()
    {
        // A non-numeric port makes Integer.parseInt throw out of the constructor instead of
        // reaching SaEventError.
        if (port.length() == 0) {
            SaEventError("No address specified - cannot connect");
        }
        else {
            /* 
             * Create the TCP connector - this is how to send.
             * 'client' is the software transport layer.
             */
            client = new NzApi_tcpClient(ipAddr,
                     Integer.parseInt(port), this, cbs);

            /* Call to make connection to remote server */
            client.Connect();
        }
    }

    /*----------------------------------------------------------------------------
     * GetServerAddr
     *----------------------------------------------------------------------------
     */
    private void GetServerAddr(
        Intent intent)
    {
        Bundle bun = intent.getExtras();

        // Extras take priority over system properties; a blank extra falls through to the
        // properties below.
        if (bun != null) {
            if (bun.containsKey("rpcaddr")) {
                ipAddr = bun.getString("rpcaddr");
            }
            if (bun.containsKey("rpcport")) {
                port = bun.getString("rpcport");
            }
        }

        /*
         * fall back to the system properties
         */
        if (port.length() == 0) {
            // Tried in order, the plain property then the persist-prefixed one, each only when the
            // previous source gave an empty string.
            port = NzApi_systemProperties.read("com.pelletor.rpcport");
            if (port.length() == 0) {
                port = NzApi_systemProperties.read("persist.com.pelletor.rpcport");
            }
        }
        if (ipAddr.length() == 0) {
            ipAddr = NzApi_systemProperties.read("com.pelletor.rpcaddr");
            if (ipAddr.length() == 0) {
                ipAddr = NzApi_systemProperties.read("persist.com.pelletor.rpcaddr");
            }
        }
    }

    private String GetAppName(Intent intent)
    {
        String name = "";

        // Resolved the same way as address and port: the rpcappname extra, then the two
        // properties, leaving an empty name if all of them are empty.
        Bundle bun = intent.getExtras();

        if (bun != null) {
            if (bun.containsKey("rpcappname")) {
                name = bun.getString("rpcappname");
            }
        }

        if (name.length() == 0) {
            name = NzApi_systemProperties.read("com.pelletor.rpcappname");
            if (name.length() == 0) {
                name = NzApi_systemProperties.read("persist.com.pelletor.rpcappname");
            }
        }

        return name;
    }


    /*---------------------------------------------------------------------------
     * SaMediaStreamCreate
     *---------------------------------------------------------------------------
     */
    public boolean SaMediaStreamCreate(
        String source,
        String streamId,
        int bufferCount,
        int width,
        int height,
        int x,
        int y,
        boolean overlay)
    {
        // Returns false without sending while disconnected; true only means the request was passed
        // to nzappapiImpl.
        if (connected) {
            // Arguments are reordered on the way: streamId before source, and position before
            // size, with a fixed 0 before overlay, so keep this mapping if either signature
            // changes.
            nzappapiImpl.AppMediaStreamCreate(
                client, 
                streamId,
                source,
                x,y,
                width,
                height,
                0,overlay);

            return true;
        }
        return false;
    }
    /*---------------------------------------------------------------------------
     * SaMediaStreamClose
     *---------------------------------------------------------------------------
     */
    public boolean SaMediaStreamClose(
        String streamId)
    {
        if (connected) {
            // Close, pause and play all pass the same fixed 3 ahead of the stream id.
            nzappapiImpl.AppMediaClose(
                client, 
                3, 
                streamId);

            return true;
        }
        return false;
    }
    /*---------------------------------------------------------------------------
     * SaMediaStreamPause
     *---------------------------------------------------------------------------
     */
    public boolean SaMediaStreamPause(
        String streamId)
    {
        if (connected) {
            nzappapiImpl.AppMediaPause(
                client, 
                3, 
                streamId);

            return true;
        }
        return false;
    }
    /*---------------------------------------------------------------------------
     * SaMediaStreamPlay
     *---------------------------------------------------------------------------
     */
    public boolean SaMediaStreamPlay(
        String streamId)
    {
        if (connected) {
            nzappapiImpl.AppMediaPlay(
                    client,
                3, 
                streamId);

            return true;
        }
        return false;
    }
    /*---------------------------------------------------------------------------
     * SaMediaStreamUpdate
     *---------------------------------------------------------------------------
     */
    public boolean SaMediaStreamUpdate(
        String streamId,
        int x,
        int y,
        int width,
        int height,
        int z)
    {
        if (connected) {
            // Unlike create, update receives position and size in the order the call takes them,
            // plus z.
            nzappapiImpl.AppMediaStreamUpdate(
                client,
                streamId,
                x,y,width,height,z);

            return true;
        }
        return false;
    }
    /*---------------------------------------------------------------------------
     * SaMediaStreamVolume
     *---------------------------------------------------------------------------
     */
    public boolean SaMediaStreamVolume(
        String streamId,
        int level)
    {
        if (connected) {
            nzappapiImpl.AppMediaStreamVolume(
                client,
                streamId,
                level);

            return true;
        }
        return false;
    }
    public boolean SaVoiceResponse(
        String sessionId, 
        String responseType,
        String response)
    {
        if (connected) {
            nzappapiImpl.AppCommandResp(
                client, 
                sessionId, 
                responseType, 
                response);

            return true;
        }
        return false;
    }
    public boolean SaSendDeviceUrl(String url)
    {
        if (connected) {
            nzappapiImpl.AppSendDeviceUrl(
                client, 
                url);

            return true;
        }

        return false;
    }



    /*----------------------------------------------------------------------------
     *  Interface implementation for logging and connection status
     *----------------------------------------------------------------------------
     */

    /* 
     * Voice Command request
     */
    public void SaEventVoice(
        String user, 
        String device, 
        String app, 
        String sessionId,
        String intent,
        String parm1,
        String parm2,
        String parm3,
        String parm4,
        String parm5)
    {
        // This and the stream report run on the transport's read thread, so an application
        // callback that blocks also stalls reading from the socket.
        if (apiCbs != null) {
            apiCbs.SaEventVoice(
                user,
                device,
                app,
                sessionId,
                intent,
                parm1,
                parm2,
                parm3,
                parm4,
                parm5);
        }
    }

    /*
     * Stream statistics report
     */
    public void SaEventMediaStreamReport(
        String id,
        long inFrames,
        long outFrames,
        long dropFrames,
        long lateFrames,
        double dot)
    {
        if (videoCbs != null) {
            videoCbs.SaEventMediaStreamReport(
                id,
                inFrames,
                outFrames,
                dropFrames,
                lateFrames,
                dot);
        }
    }

    /* 
     * Logging interface 
     */
    public void SaEventLog(String logMessage)
    {
        if (apiCbs != null) {
            apiCbs.SaEventLog(logMessage);
        }
    }

    /* 
     * Connection UP indication
     */
    public void SaEventConnected()
    {
        // Set before registering and before telling the application, so calls made from its
        // SaEventConnected callback already pass the connected check.
        connected = true;
        nzappapiImpl.AppCommandReg(client, appName);
        if (apiCbs != null) {
            apiCbs.SaEventConnected();
        }
    }

    /* 
     * Connection DOWN indication
     */
    public void SaEventError(String errMessage)
    {
        // Also reached for the missing-port case, so connected can be cleared here before it was
        // ever set.
        connected = false;
        if (apiCbs != null) {
            apiCbs.SaEventError(errMessage);
        }
    }

    /* 
     * NzApi_progress interface 
     */
    public void Log(String logMessage)
    {
        // These three NzApi_progress methods route transport events into the same SaEvent methods
        // the application sees, so the connected flag changes in one place.
        SaEventLog(logMessage);
    }
    public void Connected()
    {
        SaEventConnected();
    }
    public void Error(String errMessage)
    {
        SaEventError(errMessage);
    }
}
