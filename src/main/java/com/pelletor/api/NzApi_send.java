/*
 * Sends one message given as an id and a byte payload.
 */
package com.pelletor.api;

public interface NzApi_send
{
    public void SendMessage(int msgId, byte[] msg);
}
