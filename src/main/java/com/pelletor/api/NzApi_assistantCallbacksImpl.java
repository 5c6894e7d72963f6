/*
 * Adapts inbound nzappapiImpl callbacks for the assistant application: a command request is
 * forwarded unchanged to AssistantRequest, while m_progress is kept for logging through
 * ProgressMessage.
 */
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
        m_application.AssistantRequest(user, device, app, sessionId, intent, parm1, parm2, parm3, parm4, parm5);
        // Always returns 0, whatever the application does with the request.
        return 0;
    }
}
