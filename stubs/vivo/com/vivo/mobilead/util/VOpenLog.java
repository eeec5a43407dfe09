// Stand-in for vivo's ad SDK, which is not served.
package com.vivo.mobilead.util;

public class VOpenLog {
    static boolean enableLog;

    public static void setEnableLog(boolean enable) {
        enableLog = enable;
    }
}
