package com.pelletor.api;

import com.pelletor.api.nzappapi.nzappapiImpl;

public class SaApiCallbacksImpl extends nzappapiImpl
{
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
        String command, 
        String locale, 
        String timezone, 
        String param1,
        String param2,
        String param3,
        String param4,
        String param5,
        String param6,
        String param7)
    {
        m_application.SaEventVoice(command, locale, timezone, param1, param2, param3, param4, param5, param6, param7);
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
        if (m_videoApp != null) {
            m_videoApp.SaEventMediaStreamReport(id, inFrames, outFrames, dropFrames, lateFrames, dot);
        }
        return 0;
    }
}
