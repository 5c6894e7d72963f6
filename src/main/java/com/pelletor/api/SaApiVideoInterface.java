/*
 * Receives frame statistics for one media stream, identified by its id.
 */
package com.pelletor.api;

public interface SaApiVideoInterface
{
    public void SaEventMediaStreamReport(
        String id,
        long inFrames,
        long outFrames,
        long dropFrames,
        long lateFrames,
        double dot);
}
