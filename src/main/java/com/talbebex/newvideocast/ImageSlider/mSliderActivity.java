/*
 * Plays the images selected in MyApplication as a full-screen slideshow that keeps the screen on.
 * Each image path becomes one page of a SliderLayout that auto-cycles. A Handler repeats
 * slideRunnable to swap in a random page transformer, until onResume finds a non-zero
 * transformerIndex and puts that fixed transformer in place of the random switching. A horizontal
 * list uses TransitionAdapter with a TransitionListener that points back to this activity. The
 * cast button turns Wi-Fi on and opens a mirroring settings page.
 */
package com.talbebex.newvideocast.ImageSlider;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.newvideocast.MyApplication;
import com.talbebex.newvideocast.R;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;

import androidx.appcompat.app.AppCompatActivity;

import callback.TransitionCallback;

import model.ImageItem;

import app.slideshow.TransitionAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

public class mSliderActivity extends AppCompatActivity implements View.OnClickListener{
    public SliderLayout slider;
    /**
     * Milliseconds, used both by setDuration and by the transformer-switch delay, so with 3000 the
     * page turns and the random switches are each about three seconds apart.
     */
    public long interval=3000;
    public RecyclerView sliderList;
    public TransitionAdapter sliderAdapter;
    /**
     * 0 means random switching; a value n of 1 or more selects Transformer.values()[n - 1] on the
     * next onResume, so 3 picks values()[2].
     */
    public int transformerIndex;

    public ImageView backButton;
    public ImageView castButton;

    public WifiManager wifiManager;

    public Handler handler;
    public Runnable slideRunnable;

    public SliderLayout sliderView;

    public Activity context;

    public MyApplication app;

    /**
     * Indexes the library's Transformer enum directly; an index outside 0..values().length-1
     * throws ArrayIndexOutOfBoundsException.
     */
    public Object getTransformer(int index) {
        SliderLayout.Transformer[] items = SliderLayout.Transformer.values();
        return items[index];
    }

    /**
     * The callback handed to TransitionAdapter; it reaches this activity through its activity field.
     */
    public static class TransitionListener implements TransitionCallback {
        public final mSliderActivity activity;

        public TransitionListener(mSliderActivity activity) {
            this.activity = activity;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_m_slider);

        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        sliderView = findViewById(R.id.slider);
        sliderView.setOnClickListener(this);

        slider = findViewById(R.id.slider);
        sliderList = findViewById(R.id.rcvSlider);
        sliderList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        app = MyApplication.instance;

        context = this;

        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);

        castButton = findViewById(R.id.ivCast);
        castButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                castScreen();
            }
        });

        ArrayList<ImageItem> imageFiles = app.getSelectedImages();

        // Each image becomes one page, in list order, and its path is also stored in the page's
        // bundle under "extra".
        for (int s = 0; s < imageFiles.size(); s++) {

            BaseSliderView textSliderView = new TextSliderView(this);
            File imgFile = new File(imageFiles.get(s).path);
            textSliderView.image(imgFile);
            textSliderView.setScaleType(BaseSliderView.ScaleType.CenterInside);
            textSliderView.bundle(new Bundle());
            textSliderView.getBundle().putString("extra", imageFiles.get(s).path );
            slider.addSlider(textSliderView);
        }

        // Accordion is only the first transformer; it is replaced once slideRunnable runs.
        slider.setPresetTransformer(SliderLayout.Transformer.Accordion);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        slider.setDuration(interval);
        slider.addOnPageChangeListener(new com.daimajia.slider.library.Tricks.ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });

        sliderAdapter = new TransitionAdapter(context,new TransitionListener(this));
        sliderList.setAdapter(sliderAdapter);

        final Random random = new Random();

        // Created on the UI thread, so the runnable and its setPresetTransformer calls run there.
        handler = new Handler();
        slideRunnable = new Runnable() {
            @Override
            public void run() {
                // nextInt(length) returns 0..length-1, which is always a valid index for
                // getTransformer.
                int index = random.nextInt(SliderLayout.Transformer.values().length);//get a random index each time the runnable is called.
                slider.setPresetTransformer(getTransformer(index).toString());//Use a randomly chosen transformer
                // Reposting itself keeps the chain going; only removeCallbacks in onResume or
                // onDestroy stops it, and onPause leaves it running.
                handler.postDelayed(slideRunnable, interval);
            }
        };

        handler.postDelayed(slideRunnable, interval);

    }

        @Override
        public void onPause() {
            super.onPause();
            // Only the auto-cycle stops here; onResume restarts it.
            if(slider != null)
                slider.stopAutoCycle();
        }

        @Override
        public void onResume() {
            super.onResume();

            if(slider != null) {
                slider.startAutoCycle();
                if(transformerIndex == 0) {
                    // onCreate or an earlier resume may have one pending already: keep a single chain.
                    handler.removeCallbacks(slideRunnable);
                    handler.postDelayed(slideRunnable, interval);
                } else {
                    //A transformer was chosen: stop the random switching and apply the chosen one.
                    handler.removeCallbacks(slideRunnable);
                    // Applied once by name through toString; with the chain removed, this
                    // transformer stays until a later resume.
                    slider.setPresetTransformer(getTransformer(transformerIndex - 1).toString());
                }
            }
        }

        @Override
        public void onStop() {
            slider.stopAutoCycle();
            super.onStop();
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the reposting runnable would keep firing, and as an inner class it would
        // keep a reference to the destroyed activity.
        if(handler != null && slideRunnable != null){
            handler.removeCallbacks(slideRunnable);//Stop runnable when activity destroyed.
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                onBackPressed();
                break;
        }
    }

    /**
     * Turns Wi-Fi on when it is off, then opens the mirroring settings in either case.
     */
    public void castScreen() {
        if(wifiManager.isWifiEnabled()){
            openCastSettings();
        } else {
            wifiManager.setWifiEnabled(true);
            openCastSettings();
        }
    }

    /**
     * Fallback order: wireless display settings, a launch intent for a package of that name, cast
     * settings, then a toast saying the device is unsupported. A null launch intent makes
     * startActivity throw, and the next step runs.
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
