package com.pelletor.api;

import com.pelletor.api.nzappapi.nzappapiImpl;

public class NzApi_assistantCallbacksImpl extends nzappapiImpl
{
    private final NzApi_assistantInterface  m_application;      /* interface to implemented callbacks */
    private final NzApi_progress m_progress;        /* interface to system logging and connection */

    NzApi_assistantCallbacksImpl(NzApi_progress progress, NzApi_assistantInterface application)
    {
        m_progress = progress;
        m_application = application;
    }

    private void ProgressMessage(String msg)
    {
        m_progress.Log(msg);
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
        m_application.AssistantRequest(command, locale, timezone, param1, param2, param3, param4, param5, param6, param7);
        return 0;
    }
}
