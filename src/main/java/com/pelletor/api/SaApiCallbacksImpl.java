/*
 * Turns inbound nzappapiImpl callbacks into SaApi-style events: a command request becomes
 * SaEventVoice and a media report becomes SaEventMediaStreamReport. SaApi constructs it with
 * itself as both targets, so its own null checks apply before anything reaches the application.
 */
package com.pelletor.api;

import com.pelletor.api.nzappapi.nzappapiImpl;

public class SaApiCallbacksImpl extends nzappapiImpl
{
    /**
     * Dereferenced without a check, so it must not be null.
     */
    private final SaApiInterface  m_application;      /* interface to implemented callbacks */
    private final SaApiVideoInterface  m_videoApp;      /* interface to implemented callbacks */

    SaApiCallbacksImpl(
        SaApiInterface application,
        SaApiVideoInterface videoApp)
    {
        m_application = application;
        m_videoApp = videoApp;
    }

    /*
     *-----------------
     * CALLBACK
     *-----------------
     */
    public int AppCommandReqCb(
        String user, 
        String device, 
        String app, 
        String sessionId,
        String intent,
        String parm1,
        String parm2,
        String parm3,
        String parm4,
        String parm5)
    {
        m_application.SaEventVoice(user, device, app, sessionId, intent, parm1, parm2, parm3, parm4, parm5);
        // Each callback here returns 0 regardless of what the target did.
        return 0;
    }

    /*
     *-----------------
     * MediaCallbacks
     *-----------------
     */
    public int AppMediaReportCb(
        int role, 
        String id, 
        long inFrames, 
        long outFrames, 
        long dropFrames, 
        long lateFrames, 
        double dot)
    {
        // The role argument is not passed on, and the report is dropped when no video target was
        // given.
        if (m_videoApp != null) {
            m_videoApp.SaEventMediaStreamReport(id, inFrames, outFrames, dropFrames, lateFrames, dot);
        }
        return 0;
    }
}
