package com.pelletor.api;

import java.lang.reflect.Method;

public class NzApi_systemProperties
{
    /*----------------------------------------------------------------------------
     * read - value of an Android system property, "" when it is unset.
     * android.os.SystemProperties is hidden from apps, so it is reached by name.
     *----------------------------------------------------------------------------
     */
    public static String read(String key)
    {
        try {
            Method get = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
