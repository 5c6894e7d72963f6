/*
 * Round-trips three nzappapiImpl messages through the static encoders and receive without a
 * socket. The loopback sender passes each payload straight to receive and asserts 0, and an
 * anonymous subclass records the three overridden callbacks with their arguments, so the expected
 * list checks each field's value, type and order. The second test expects -1 and no callback for
 * an unknown id and for a payload cut short.
 */
package com.pelletor.api.nzappapi;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.pelletor.api.NzApi_send;

public class nzappapiImplTest
{
    /* records each callback it gets, with its arguments */
    private final List<String> calls = new ArrayList<>();

    private final nzappapiImpl codec = new nzappapiImpl()
    {
        public int AppMediaReportCb(int type, String correlation, long duration, long queueSize,
                long queueSizeCurrent, long position, double bandwidth)
        {
            calls.add(Arrays.asList("AppMediaReport", type, correlation, duration, queueSize,
                    queueSizeCurrent, position, bandwidth).toString());
            return 0;
        }
        public int AppMediaStreamCreateCb(String correlation, String url, int xOffset, int yOffset,
                int width, int height, int zOrder, boolean controls)
        {
            calls.add(Arrays.asList("AppMediaStreamCreate", correlation, url, xOffset, yOffset,
                    width, height, zOrder, controls).toString());
            return 0;
        }
        public int AppVisibleCb()
        {
            calls.add("AppVisible");
            return 0;
        }
    };

    /* hands what is sent straight to the codec's receive, checking it is accepted */
    private final NzApi_send loopback = (msgId, msg) -> assertEquals(0, codec.receive(msgId, msg));

    @Test
    public void sentMessagesReachTheirCallbacksWithEveryField()
    {
        // 1L << 40 is 1099511627776, past the int range, so position must keep all 64 bits; 2.5
        // checks that the double comes back exact.
        nzappapiImpl.AppMediaReport(loopback, 7, "stream-1", 10L, 20L, 30L, 1L << 40, 2.5);
        // The boolean controls field must come back true after the round trip.
        nzappapiImpl.AppMediaStreamCreate(loopback, "stream-1", "rtsp://cam", 1, 2, 3, 4, 5, true);
        // AppVisible takes nothing beyond the sender; decoding it must still reach AppVisibleCb.
        nzappapiImpl.AppVisible(loopback);

        assertEquals(Arrays.asList(
                "[AppMediaReport, 7, stream-1, 10, 20, 30, 1099511627776, 2.5]",
                "[AppMediaStreamCreate, stream-1, rtsp://cam, 1, 2, 3, 4, 5, true]",
                "AppVisible"), calls);
    }

    @Test
    public void unknownIdAndMalformedPayloadAreRejected()
    {
        // An id the decoder does not handle yields -1 even with an empty payload.
        assertEquals(-1, codec.receive(0x112B, new byte[0]));
        /* AppVisible's id with a length-delimited field that is cut short */
        assertEquals(-1, codec.receive(0x1109, new byte[] { 0x0A, 0x05 }));
        // Neither rejected message may reach a callback.
        assertEquals(0, calls.size());
    }
}
