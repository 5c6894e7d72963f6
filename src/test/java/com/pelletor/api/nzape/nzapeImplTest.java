/*
 * Round-trips messages through nzapeImpl's static encoders and its receive decoder with no socket.
 * The loopback sender hands each encoded payload straight to receive and asserts a result of 0,
 * while an anonymous subclass overrides two callbacks to record what was decoded. The second test
 * checks that receive returns -1 and fires no callback for an unknown id or a payload the id's
 * message cannot parse.
 */
package com.pelletor.api.nzape;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.pelletor.api.NzApi_send;

public class nzapeImplTest
{
    /* records each callback it gets, with its arguments */
    private final List<String> calls = new ArrayList<>();

    private final nzapeImpl codec = new nzapeImpl()
    {
        public int AppLaunchCb(long requestId, String url, String oidChildApp, String oidDevice,
                long flags, int xOffset, int yOffset, int width, int height, int zOrder, int timeout,
                String appName)
        {
            calls.add(Arrays.asList("AppLaunch", requestId, url, oidChildApp, oidDevice, flags,
                    xOffset, yOffset, width, height, zOrder, timeout, appName).toString());
            return 0;
        }
        public int AppShutdownCompleteCb(String oidApp)
        {
            calls.add("AppShutdownComplete " + oidApp);
            return 0;
        }
    };

    /* hands what is sent straight to the codec's receive, checking it is accepted */
    private final NzApi_send loopback = (msgId, msg) -> assertEquals(0, codec.receive(msgId, msg));

    @Test
    public void sentMessagesReachTheirCallbacksWithEveryField()
    {
        // 1L << 33 is 8589934592, above the int range, so the expected line shows the request id
        // survives as a full long.
        nzapeImpl.AppLaunch(loopback, 1L << 33, "http://app", "child", "device", 6L,
                7, 8, 9, 10, 11, 12, "name");
        // An empty string must come out as an empty argument, which gives the trailing space in
        // the expected line.
        nzapeImpl.AppShutdownComplete(loopback, "");

        assertEquals(Arrays.asList(
                "[AppLaunch, 8589934592, http://app, child, device, 6, 7, 8, 9, 10, 11, 12, name]",
                "AppShutdownComplete "), calls);
    }

    @Test
    public void unknownIdAndMalformedPayloadAreRejected()
    {
        assertEquals(-1, codec.receive(0x210e, new byte[0]));
        // A known id with a two-byte payload that cannot be parsed as its message.
        assertEquals(-1, codec.receive(0x2101, new byte[] { 0x12, 0x05 }));
        assertEquals(0, calls.size());
    }
}
