/*
 * Accepts one decoded inbound message as its id and payload.
 */
package com.pelletor.api;

public interface NzApi_recv
{
    public int receive(int msgId, byte[] msg);
}
