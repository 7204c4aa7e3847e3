/*
 * Robolectric tests of the cast screen. Switching on turns Wi-Fi on and opens the wireless display
 * settings, and switching off starts nothing. When nothing handles the display settings,
 * openWifiDisplaySettings falls back to cast settings, and to a toast when neither is available.
 */
package com.talbebex.newvideocast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiManager;

import com.talbebex.newvideocast.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void switchTurnsWifiOnAndOpensWirelessDisplaySettings() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        MainActivity cast = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The first click turns Wi-Fi on, checks the switch and starts the display settings
        // action.
        cast.castSwitch.performClick();
        assertTrue(wifi.isWifiEnabled());
        assertTrue(cast.castSwitch.isChecked());
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(cast).getNextStartedActivity().getAction());

        // The second click clears castEnabled and the switch, and starts no activity.
        cast.castSwitch.performClick();
        assertFalse(cast.castEnabled);
        assertFalse(cast.castSwitch.isChecked());
        assertNull(shadowOf(cast).getNextStartedActivity());

        cast.findViewById(R.id.ivBackarrow).performClick();
        assertTrue(cast.isFinishing());
    }

    @Test
    public void fallsBackToCastSettingsThenToAToast() {
        // Start requests now have to match a registered activity; none is registered yet, so the
        // first call ends in the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity cast = Robolectric.buildActivity(MainActivity.class).setup().get();
        cast.openWifiDisplaySettings();
        assertEquals("Device not supported", ShadowToast.getTextOfLatestToast());

        // Registering a settings activity for CAST_SETTINGS makes the second call start that
        // action instead.
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "CastSettings";
        Intent castSettings = new Intent("android.settings.CAST_SETTINGS");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(castSettings, settings);
        cast.openWifiDisplaySettings();
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(cast).getNextStartedActivity().getAction());
    }
}
