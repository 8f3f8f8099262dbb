/*
 * Creates the intro screen, loads its layout and gives the ViewPager a SlidingImage_Adapter built
 * from the three intro images.
 */
package com.bravavik.app.pujaarinearme.splash;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.bravavik.app.pujaarinearme.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * First-launch introduction: pages the intro images; the last page's button opens signup.
 */
public class SplashIntroActivity extends AppCompatActivity {

    /**
     * Kept as Integer, not int, because Arrays.asList of an int[] would yield one list item
     * holding the whole array.
     */
    private static final Integer[] IMAGES = {R.drawable.intro_1, R.drawable.intro_2, R.drawable.intro_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_intro);

        ViewPager pager = findViewById(R.id.pager);
        // Arrays.asList gives a fixed-size view over the array; copying it into an ArrayList gives
        // the adapter a list of its own that can grow or shrink.
        pager.setAdapter(new SlidingImage_Adapter(this, new ArrayList<Integer>(Arrays.asList(IMAGES))));
    }
}
