/*
 * Tests SaApi against a LoopbackPeer on an ephemeral loopback port, with one RecordingApp as both
 * callback targets. connect builds the API and requires the connect event and the registration
 * frame before returning, so each test starts registered and later assertions read the next line
 * from whichever side should have received it. The cases cover a voice round trip, a frame split
 * across two writes, a call made from inside the connect callback, the media stream calls and
 * reports, settings taken from system properties, and a missing address.
 */
package com.pelletor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import com.pelletor.api.nzappapi.nzappapiImpl;

@RunWith(RobolectricTestRunner.class)
public class SaApiTest
{
    private final LoopbackPeer peer;
    private final RecordingApp app = new RecordingApp();

    public SaApiTest() throws Exception
    {
        peer = new LoopbackPeer();
    }

    /**
     * appName is what the registration frame must carry; it differs from the intent's name when
     * the settings come from system properties.
     */
    private SaApi connect(Intent intent, String appName) throws Exception
    {
        SaApi api = new SaApi(intent, app, app);
        assertEquals("SaEventConnected []", app.next());
        assertEquals("AppCommandReg [" + appName + "]", peer.next());
        return api;
    }

    private Intent intent()
    {
        return new Intent()
                .putExtra("rpcaddr", "127.0.0.1")
                .putExtra("rpcport", peer.port())
                .putExtra("rpcappname", "weather");
    }

    private SaApi connectByIntent() throws Exception
    {
        return connect(intent(), "weather");
    }

    @Test
    public void voiceCommandIsDeliveredAndAnswered() throws Exception
    {
        SaApi api = connectByIntent();

        // The request goes out as a single frame on the accepted socket; its ten strings must
        // reach SaEventVoice unchanged and in order.
        nzappapiImpl.AppCommandReq(peer.toApp, "user", "device", "app", "s-1", "forecast",
                "p1", "p2", "p3", "p4", "p5");
        assertEquals("SaEventVoice [user, device, app, s-1, forecast, p1, p2, p3, p4, p5]", app.next());

        // Expected true here while connected; the no-port test below expects false for the same
        // call.
        assertTrue(api.SaVoiceResponse("s-1", "text", "Sunny"));
        assertEquals("AppCommandResp [s-1, text, Sunny]", peer.next());
    }

    @Test
    public void aCommandThatArrivesInTwoPartsIsDeliveredWhole() throws Exception
    {
        connectByIntent();

        // This writes half the frame, waits 200 ms, then writes the rest, so only a reader that
        // waits for the full declared length produces the event.
        nzappapiImpl.AppCommandReq(peer.toAppInTwoParts, "user", "device", "app", "s-2", "forecast",
                "p1", "p2", "p3", "p4", "p5");
        assertEquals("SaEventVoice [user, device, app, s-2, forecast, p1, p2, p3, p4, p5]", app.next());
    }

    @Test
    public void aStreamAskedForInTheConnectedCallbackIsSentAfterTheRegistration() throws Exception
    {
        // Holds SaEventConnected until the constructor has returned and api[0] is set, so the
        // callback can call into the new SaApi.
        CountDownLatch made = new CountDownLatch(1);
        // A one-element array lets the anonymous subclass read an instance assigned after the
        // subclass is created.
        SaApi[] api = new SaApi[1];
        RecordingApp streamAtConnect = new RecordingApp() {
            public void SaEventConnected()
            {
                try {
                    made.await();
                } catch (InterruptedException e) {
                    return;
                }
                // The create call's return value goes into the recorded line, so "[true]" below
                // shows it was accepted from inside the callback.
                add("SaEventConnected", api[0].SaMediaStreamCreate("rtsp://cam", "cam-1", 4, 640, 480, 10, 20, true));
            }
        };
        api[0] = new SaApi(intent(), streamAtConnect, streamAtConnect);
        made.countDown();

        assertEquals("SaEventConnected [true]", streamAtConnect.next());
        // The registration must reach the peer before the stream create, even though the create
        // was asked for inside the connect callback.
        assertEquals("AppCommandReg [weather]", peer.next());
        assertEquals("AppMediaStreamCreate [cam-1, rtsp://cam, 10, 20, 640, 480, 0, true]", peer.next());
    }

    @Test
    public void mediaStreamCallsReachThePeerAndReportsReachTheApp() throws Exception
    {
        SaApi api = connectByIntent();

        assertTrue(api.SaMediaStreamCreate("rtsp://cam", "cam-1", 4, 640, 480, 10, 20, true));
        // The fields arrive as correlation, url, offsets 10 and 20, width 640, height 480, then 0
        // where zOrder is read; the 4 passed in is not among them.
        assertEquals("AppMediaStreamCreate [cam-1, rtsp://cam, 10, 20, 640, 480, 0, true]", peer.next());
        assertTrue(api.SaMediaStreamUpdate("cam-1", 1, 2, 3, 4, 5));
        assertEquals("AppMediaStreamUpdate [cam-1, 1, 2, 3, 4, 5]", peer.next());
        assertTrue(api.SaMediaStreamVolume("cam-1", 70));
        assertEquals("AppMediaStreamVolume [cam-1, 70]", peer.next());
        assertTrue(api.SaMediaStreamPause("cam-1"));
        // Pause, play and close are each sent with type 3 and the correlation id.
        assertEquals("AppMediaPause [3, cam-1]", peer.next());
        assertTrue(api.SaMediaStreamPlay("cam-1"));
        assertEquals("AppMediaPlay [3, cam-1]", peer.next());
        assertTrue(api.SaSendDeviceUrl("http://device"));
        assertEquals("AppSendDeviceUrl [http://device]", peer.next());

        // The report, sent with type 3, reaches the app as cam-1 followed by 100, 90, 5, 2 and 0.5
        // in the same order; the type is not passed on.
        nzappapiImpl.AppMediaReport(peer.toApp, 3, "cam-1", 100, 90, 5, 2, 0.5);
        assertEquals("SaEventMediaStreamReport [cam-1, 100, 90, 5, 2, 0.5]", app.next());

        assertTrue(api.SaMediaStreamClose("cam-1"));
        assertEquals("AppMediaClose [3, cam-1]", peer.next());
    }

    @Test
    public void addressAndNameComeFromSystemPropertiesWhenTheIntentHasNone() throws Exception
    {
        // With no extras in the Intent, the address, port and name come from these keys; the port
        // and name keys carry the persist. prefix, the address key does not.
        ShadowSystemProperties.override("com.pelletor.rpcaddr", "127.0.0.1");
        ShadowSystemProperties.override("persist.com.pelletor.rpcport", peer.port());
        ShadowSystemProperties.override("persist.com.pelletor.rpcappname", "radio");

        connect(new Intent(), "radio");
    }

    @Test
    public void withoutPortItReportsAnErrorAndSendsNothing() throws Exception
    {
        // The two-argument constructor, with no rpcaddr or rpcport extra, must report through
        // SaEventError instead of connecting.
        SaApi api = new SaApi(new Intent().putExtra("rpcappname", "weather"), app);

        assertEquals("SaEventError [No address specified - cannot connect]", app.next());
        // Without a connection these calls are expected to return false.
        assertFalse(api.SaVoiceResponse("s-1", "text", "Sunny"));
        assertFalse(api.SaMediaStreamCreate("rtsp://cam", "cam-1", 4, 640, 480, 10, 20, true));
    }
}
