/*
 * Full-screen splash that waits five seconds and then replaces itself with OptionChooseActivity.
 * Along the way it keeps a "gm" flag in the app's private preferences. A missing value is stored
 * as "0", and while it is "0" and a network is available, a BackgroundTask is started with the app
 * name and the flag is set to "1". The task therefore starts only on a launch where the flag is
 * still "0" and a network is present.
 */
package com.talbebex.newvideocast.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.talbebex.newvideocast.R;

import androidx.appcompat.app.AppCompatActivity;

import task.BackgroundTask;

public class SplashActivity extends AppCompatActivity {
    public String gmValue;
    public int phase = 0;

    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = getSharedPreferences(getPackageName(),
                Activity.MODE_PRIVATE);
        gmValue = prefs.getString("gm", "");

        // commit writes synchronously, and the value is read back so that gmValue holds "0" for
        // the check below.
        if (phase==0 && gmValue.equals("")) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("gm", "0");
            edit.commit();
            gmValue = prefs.getString("gm", "");
        }
        if (isNetworkAvailable()) {
            try {
                if (gmValue.equals("0")) {
                    BackgroundTask task = new BackgroundTask(getApplicationContext());
                    task.execute(getString(R.string.app_name));

                    // The flag is set to "1" as soon as execute returns, without waiting for the
                    // task to finish. If creating or starting the task throws, the flag stays "0",
                    // so a later launch tries again.
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {

            }
        }
        // The five-second delay is fixed and does not depend on the task started above.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                /* Open the option chooser after the splash delay. */
                Intent mainIntent = new Intent(SplashActivity.this, OptionChooseActivity.class);
                SplashActivity.this.startActivity(mainIntent);
                SplashActivity.this.finish();
            }
        }, 5000);
    }

    @Override
    public void onPause() {

        super.onPause();
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a network that is still connecting as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

}
