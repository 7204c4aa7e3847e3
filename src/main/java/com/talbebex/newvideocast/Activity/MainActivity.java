/*
 * Shows a single switch that, when turned on, makes sure Wi-Fi is on and then opens a screen for
 * wireless display casting; turning it off only clears the flag and unchecks the switch.
 * castEnabled, not the switch's own state, decides which way a click goes. openWifiDisplaySettings
 * tries the system wireless display settings first, then a vendor picker's launch intent, then the
 * system cast settings, and shows a toast if none of them opens.
 */
package com.talbebex.newvideocast.Activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import com.talbebex.newvideocast.R;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView backArrow;
    public Switch castSwitch;
    public WifiManager wifiManager;
    /**
     * Holds the switch state itself. onCreate sets the switch unchecked, so both start off.
     */
    public boolean castEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //-----------back arrow ----
        backArrow = findViewById(R.id.ivBackarrow);
        backArrow.setOnClickListener(this);

        //-- switch on and off----
        castSwitch = findViewById(R.id.simpleSwitch);
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        castSwitch.setChecked(false);
        // This is a click listener, not a change listener, so after each toggle the switch is set
        // again explicitly to match castEnabled.
        castSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (castEnabled) {
                    castEnabled = false;
                    castSwitch.setChecked(false);
                } else {
                    castEnabled = true;
                    enableWifiAndCast();
                    castSwitch.setChecked(true);
                    castSwitch.setHighlightColor(getResources().getColor(R.color.colorAccent));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackarrow:
                onBackPressed();
                break;
        }

    }
    public void enableWifiAndCast(){
        if(wifiManager.isWifiEnabled()){
            openWifiDisplaySettings();
        }else{
            // The result of setWifiEnabled is not checked, and the settings screen opens either
            // way.
            wifiManager.setWifiEnabled(true);
            openWifiDisplaySettings();
        }
    }
    public void openWifiDisplaySettings(){
        try{
            //Open default wifi display settings
            startActivity(new Intent("android.settings.WIFI_DISPLAY_SETTINGS"));
        }catch (ActivityNotFoundException activityNotFoundException){
            //The system had a problem opening wifi display settings
            activityNotFoundException.printStackTrace();
            try{
                //Open samsung wireless display
                Intent samsungCastLauncher = getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                startActivity(samsungCastLauncher);
            }catch (Exception e){
                try{
                    //Open devices cast display
                    startActivity(new Intent("android.settings.CAST_SETTINGS"));
                }catch (Exception e1){
                    // Reached only when all three ways of opening a casting screen have failed.
                    Toast.makeText(getApplicationContext(), "Device not supported", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
