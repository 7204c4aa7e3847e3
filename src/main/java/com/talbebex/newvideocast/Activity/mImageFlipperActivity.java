/*
 * Hosts an ImageFragment full-screen in displayContainer with fade transitions. It gets the image
 * list from the Bundle extra "Bundle" under "pics" and the start position from the String extra
 * "position". The cast button turns Wi-Fi on when it is off and then opens a screen-mirroring
 * settings page.
 */
package com.talbebex.newvideocast.Activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.transition.Fade;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talbebex.newvideocast.R;

import androidx.appcompat.app.AppCompatActivity;

import fragments.ImageFragment;

import java.util.ArrayList;

import androidx.fragment.app.FragmentTransaction;

public class mImageFlipperActivity extends AppCompatActivity implements View.OnClickListener{

    public ImageView backButton;
    public ImageView castButton;

    public WifiManager wifiManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_m_image_flipper);

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(this);

        castButton = findViewById(R.id.ivCast);
        castButton.setOnClickListener(this);

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        Intent intent = getIntent();

        // The position arrives as a String; a missing or non-numeric value makes Integer.valueOf
        // throw NumberFormatException, and onCreate fails.
        int position = Integer.valueOf(intent.getStringExtra("position"));
        ArrayList imageFiles = (ArrayList) intent.getBundleExtra("Bundle").getSerializable("pics");
        Fragment fragment = new ImageFragment(imageFiles,position,this);

        fragment.setEnterTransition(new Fade());
        fragment.setExitTransition(new Fade());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.displayContainer,fragment,null);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.ivCast:
                castScreen();
                break;
        }
    }

    public void castScreen() {
        // Either branch ends in openCastSettings; the only difference is the attempt to enable
        // Wi-Fi first.
        if(wifiManager.isWifiEnabled()){
            openCastSettings();
        } else {
            wifiManager.setWifiEnabled(true);
            openCastSettings();
        }
    }

    /**
     * Tries three targets in order: the wireless display settings action, a launch intent for a
     * package of that name, then the cast settings action. If all three fail, a toast reports that
     * the device is unsupported. The first step catches only ActivityNotFoundException; the later
     * steps catch any Exception, so a null launch intent for an absent package makes startActivity
     * throw and the next step runs.
     */
    public void openCastSettings(){
        try{
            Intent intent = new Intent("android.settings.WIFI_DISPLAY_SETTINGS");
            startActivity(intent);
        } catch(ActivityNotFoundException e){
            e.printStackTrace();
            try{
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG");
                startActivity(intent);
            } catch(Exception e1){
                try{
                    Intent intent = new Intent("android.settings.CAST_SETTINGS");
                    startActivity(intent);
                } catch(Exception e2){
                    Toast.makeText(getApplicationContext(),"Device not supported",Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
