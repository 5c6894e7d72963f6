/*
 * Tests NzApi_assistant end to end over a real loopback socket, with LoopbackPeer decoding the
 * frames on the server side and RecordingApp queuing the assistant's callbacks. JUnit builds a
 * fresh test instance for each method, so each test gets its own peer on a new ephemeral port, and
 * the Intent's rpcaddr and rpcport point the assistant at it.
 */
package com.pelletor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.pelletor.api.nzappapi.nzappapiImpl;

@RunWith(RobolectricTestRunner.class)
public class NzApi_assistantTest
{
    private final LoopbackPeer peer;
    private final RecordingApp app = new RecordingApp();
    private final NzApi_assistant assistant;

    public NzApi_assistantTest() throws Exception
    {
        peer = new LoopbackPeer();
        assistant = new NzApi_assistant("helper", new Intent()
                .putExtra("rpcaddr", "127.0.0.1")
                .putExtra("rpcport", peer.port()), app);
    }

    @Test
    public void registersAndAnswersRequests() throws Exception
    {
        // Each next() waits up to ten seconds, so these lines wait for the connection instead of
        // racing it; the name registered is the one passed to the constructor.
        assertEquals("Connected []", app.next());
        assertEquals("AppCommandReg [helper]", peer.next());

        // The request is encoded and written as one frame to the accepted socket; its ten strings
        // must come back unchanged and in order.
        nzappapiImpl.AppCommandReq(peer.toApp, "lights", "en-GB", "UTC", "1", "2", "3", "4", "5", "6", "7");
        assertEquals("AssistantRequest [lights, en-GB, UTC, 1, 2, 3, 4, 5, 6, 7]", app.next());

        assertTrue(assistant.AssistantResponse("lights", "on", "kitchen"));
        assertEquals("AppCommandResp [lights, on, kitchen]", peer.next());
    }

    @Test
    public void registersAgainAfterTheConnectionDrops() throws Exception
    {
        assertEquals("AppCommandReg [helper]", peer.next());
        // Closing the accepted socket drops the link; serve accepts again, and a second
        // registration shows the assistant reconnected without any call from the test.
        peer.socket.close();

        assertEquals("AppCommandReg [helper]", peer.next());
        assertTrue(assistant.AssistantResponse("lights", "off", ""));
        // An empty response is carried through as an empty field.
        assertEquals("AppCommandResp [lights, off, ]", peer.next());
    }
}
