/*
 * Implements all three callback interfaces and turns each event into a line made of its name and
 * bracketed argument list, pushed onto a blocking queue that tests drain with next. Log callbacks
 * record nothing, so assertions see only connect, error, failure, voice, request and media report
 * events, in the order they were queued.
 */
package com.pelletor.api;

import static org.junit.Assert.assertNotNull;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** An app's callbacks, for the tests: queues one line an event, log lines left out. */
class RecordingApp implements SaApiInterface, SaApiVideoInterface, NzApi_assistantInterface
{
    /**
     * Filled by callbacks and drained by the test thread, which may be different threads, so a
     * LinkedBlockingQueue hands the lines across.
     */
    private final BlockingQueue<String> events = new LinkedBlockingQueue<>();

    /* the next event the library delivered */
    String next() throws InterruptedException
    {
        // A null from the timed poll fails the test with "no event" instead of letting it hang.
        String line = events.poll(10, TimeUnit.SECONDS);
        assertNotNull("no event", line);
        return line;
    }

    /**
     * Package-private so anonymous subclasses in the tests can queue lines of their own.
     */
    void add(String name, Object... fields)
    {
        // The list's toString gives the form the tests compare against: add("Failure", "x") queues
        // "Failure [x]", and no fields give "Connected []".
        events.add(name + " " + Arrays.asList(fields));
    }

    public void SaEventVoice(String user, String device, String app, String sessionId,
            String intent, String parm1, String parm2, String parm3, String parm4, String parm5)
    {
        add("SaEventVoice", user, device, app, sessionId, intent, parm1, parm2, parm3, parm4, parm5);
    }
    public void SaEventLog(String logMessage)
    {
    }
    public void SaEventConnected()
    {
        add("SaEventConnected");
    }
    public void SaEventError(String errMessage)
    {
        add("SaEventError", errMessage);
    }
    public void SaEventMediaStreamReport(String id, long inFrames, long outFrames, long dropFrames,
            long lateFrames, double dot)
    {
        add("SaEventMediaStreamReport", id, inFrames, outFrames, dropFrames, lateFrames, dot);
    }

    public void Log(String logMessage)
    {
    }
    public void Connected()
    {
        add("Connected");
    }
    public void Failure(String errMessage)
    {
        add("Failure", errMessage);
    }
    public void AssistantRequest(String user, String device, String app, String sessionId,
            String intent, String parm1, String parm2, String parm3, String parm4, String parm5)
    {
        add("AssistantRequest", user, device, app, sessionId, intent, parm1, parm2, parm3, parm4, parm5);
    }
}
