/*
 * Connects an application to a remote RPC server and relays its command traffic. The constructor
 * takes the address and port from the Intent extras or from system properties. It then builds an
 * NzApi_tcpClient that reports progress to this object and passes inbound messages to an
 * NzApi_assistantCallbacksImpl, which forwards them to the application through AssistantRequest.
 * The transport's Connected and Error callbacks arrive on its read thread and set and clear the
 * connected flag, which gates AssistantResponse. On each connection the app name goes to
 * nzappapiImpl.AppCommandReg before the application is told.
 */
package com.pelletor.api;

import android.content.Intent;
import android.os.Bundle;

import com.pelletor.api.nzappapi.nzappapiImpl;

public class NzApi_assistant implements NzApi_progress
{
    private NzApi_assistantInterface assistant;          /* Application callbacks */
    private NzApi_assistantCallbacksImpl cbs;            /* Affiliate protocol callbacks reassembly */
    private NzApi_tcpClient client;                      /* This is the transport handle for sending out messages */
    private String port = "";                   /* User or default port */
    private String ipAddr = "";                   /* User or default address */
    /**
     * Written from the transport's read thread and read by callers of AssistantResponse, hence
     * volatile.
     */
    private volatile boolean connected = false;
    private String appName = "";


    /*----------------------------------------------------------------------------
     * constructor
     *----------------------------------------------------------------------------
     */
    public NzApi_assistant(String name, Intent intent, NzApi_assistantInterface assistant)
    {
        // Set before StartTcpClient because the Connected callback registers this name, and it can
        // fire on another thread as soon as the client starts.
        appName = name;
        this.assistant = assistant;                                           /* implemented in application */ 

        // Must exist before StartTcpClient, which hands it to the transport as the receiver of
        // inbound messages.
        cbs = new NzApi_assistantCallbacksImpl(this, assistant);              /* wrapper for class */
        GetServerAddr(intent);
        StartTcpClient();                   /* go call tcpClient */
    }


    /*----------------------------------------------------------------------------
     * public APIs
     *----------------------------------------------------------------------------
     */
    public NzApi_send GetClientHandle()
    {
        // Null when no port was found, since StartTcpClient then never creates a client.
        return client;
    }
    public boolean AssistantResponse(
        String sessionId, 
        String responseType,
        String response)
    {
        // Returns false and sends nothing while no connection is up; true only means
        // AppCommandResp was called, not that the response arrived.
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
    private void StartTcpClient()
    {
        // An empty port stops here, so no client or threads are created; a non-numeric port
        // instead makes Integer.parseInt throw out of the constructor.
        if (port.length() == 0) {
            assistant.Log("No address specified - cannot connect");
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

        // Extras take priority over properties; a blank extra leaves the field empty, so it falls
        // through to the properties below.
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
            // Each property is read only when the previous source gave an empty string, so the
            // order is extras, then the plain property, then the persist-prefixed one.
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

    /*----------------------------------------------------------------------------
     *  Interface implementation for logging and connection status
     *-----------------------------------------------------------------------------
     */

    /* 
     * Logging interface 
     */
    public void Log(String logMessage)
    {
        assistant.Log(logMessage);
    }

    /* 
     * Connection UP indication
     */
    public void Connected()
    {
        // Set before registering so the flag is already true when the application's Connected
        // callback runs.
        connected = true;
        nzappapiImpl.AppCommandReg(client, appName);
        assistant.Connected();
    }

    /* 
     * Connection DOWN indication
     */
    public void Error(String errMessage)
    {
        // Called on every failed connect attempt and every dropped read, so the application may
        // see repeated Failure calls while the transport keeps retrying.
        connected = false;
        assistant.Failure(errMessage);
    }
}
