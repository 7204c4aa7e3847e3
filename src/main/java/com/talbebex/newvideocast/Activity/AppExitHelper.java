/*
 * Ends the app at once by killing its own process, without finishing its activities first.
 */
package com.talbebex.newvideocast.Activity;

import android.os.Process;

public class AppExitHelper {
    public static void exit() {
        Process.killProcess(Process.myPid());
    }
}
