/*
 * Runs under Robolectric: run builds an Intent carrying the address, port and app name, then
 * creates SaApi with this object as both callback interfaces. It waits on a latch that
 * SaEventConnected releases before it drives the media calls. The callbacks print each event, and
 * SaEventVoice replies through the shared api field.
 */
package com.pelletor.api;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app using the library, run under Robolectric against the stand-in server (see README):
 *   mvn -q test -Dtest=SaApiExample -Drpcport=PORT [-Dseconds=N]
 * It prints each event, drives one media stream, answers each voice command, and after N
 * seconds (30 by default) closes the stream and ends.
 */
@RunWith(RobolectricTestRunner.class)
public class SaApiExample implements SaApiInterface, SaApiVideoInterface
{
    /**
     * Counted down once by SaEventConnected; run sends nothing until then.
     */
    private final CountDownLatch connected = new CountDownLatch(1);
    private SaApi api;

    @Test
    public void run() throws Exception
    {
        Intent intent = new Intent()
                .putExtra("rpcaddr", "127.0.0.1")
                .putExtra("rpcport", System.getProperty("rpcport", ""))
                .putExtra("rpcappname", "example");
        api = new SaApi(intent, this, this);
        // If no connection arrives within 10 seconds, run prints and returns normally, so the test
        // still passes.
        if (!connected.await(10, TimeUnit.SECONDS)) {
            System.out.println("example: not connected");
            return;
        }

        // Every later stream call names the stream by the correlation "stream-1" given here.
        api.SaMediaStreamCreate("rtsp://camera/live", "stream-1", 4, 640, 360, 100, 50, true);
        api.SaMediaStreamUpdate("stream-1", 200, 100, 640, 360, 1);
        api.SaMediaStreamVolume("stream-1", 80);
        api.SaMediaStreamPause("stream-1");
        api.SaMediaStreamPlay("stream-1");
        api.SaSendDeviceUrl("http://device.local/");

        // -Dseconds=5 gives a 5000 ms wait, and the default is 30000 ms; a non-numeric value
        // throws NumberFormatException.
        Thread.sleep(1000L * Integer.parseInt(System.getProperty("seconds", "30")));
        api.SaMediaStreamClose("stream-1");
        Thread.sleep(500);
        System.out.println("example: done");
    }

    public void SaEventVoice(String user, String device, String app, String sessionId,
            String intent, String parm1, String parm2, String parm3, String parm4, String parm5)
    {
        System.out.println("example: SaEventVoice " + String.join(" ", user, device, app, sessionId,
                intent, parm1, parm2, parm3, parm4, parm5));
        // Answers on the event's own sessionId, so intent "play" is answered with "heard play".
        api.SaVoiceResponse(sessionId, "text", "heard " + intent);
    }
    public void SaEventMediaStreamReport(String id, long inFrames, long outFrames, long dropFrames,
            long lateFrames, double dot)
    {
        System.out.println("example: SaEventMediaStreamReport " + id + " in=" + inFrames + " out=" + outFrames
                + " drop=" + dropFrames + " late=" + lateFrames + " dot=" + dot);
    }
    public void SaEventLog(String logMessage)
    {
        // trim drops surrounding whitespace, such as a trailing line break.
        System.out.println("example: log " + logMessage.trim());
    }
    public void SaEventConnected()
    {
        System.out.println("example: connected");
        connected.countDown();
    }
    public void SaEventError(String errMessage)
    {
        System.out.println("example: error " + errMessage);
    }
}
