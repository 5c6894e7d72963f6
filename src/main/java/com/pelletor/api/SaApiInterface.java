package com.pelletor.api;

public interface SaApiInterface
{
    public void SaEventVoice(
        String id,
        String locale,
        String timezone,
        String command,
        String param1,
        String param2,
        String param3,
        String param4,
        String param5,
        String param6);
    public void SaEventLog(String logMessage);
    public void SaEventConnected();
    public void SaEventError(String errMessage);
}
