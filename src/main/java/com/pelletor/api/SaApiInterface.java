/*
 * Callbacks an app receives: a voice event of ten string fields from user to five parameters, a
 * log line, a connect notice and an error text.
 */
package com.pelletor.api;

public interface SaApiInterface
{
    public void SaEventVoice(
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
    public void SaEventLog(String logMessage);
    public void SaEventConnected();
    public void SaEventError(String errMessage);
}
