package com.pelletor.api;

public interface NzApi_assistantInterface
{
    public void Log(String logMessage);
    public void Connected();
    public void Failure(String errMessage);
    public void AssistantRequest(
        String command,
        String locale,
        String timezone,
        String param1,
        String param2,
        String param3,
        String param4,
        String param5,
        String param6,
        String param7);
}
