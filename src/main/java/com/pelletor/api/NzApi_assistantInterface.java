/*
 * Callbacks an implementer receives: a log line, a connect notice, a failure text, and a request
 * of ten string fields.
 */
package com.pelletor.api;

public interface NzApi_assistantInterface
{
    public void Log(String logMessage);
    public void Connected();
    public void Failure(String errMessage);
    public void AssistantRequest(
        String user,
        String device,
        String app,
        String sessionId,
        String intent,
        String parm1,
        String parm2,
        String parm3,
        String parm4,
        String parm5);
}
