/*
 * Receives transport log lines and connection up and down events.
 */
package com.pelletor.api;

public interface NzApi_progress
{
    public void Log(String logMessage);
    public void Connected();
    public void Error(String errMessage);
}
