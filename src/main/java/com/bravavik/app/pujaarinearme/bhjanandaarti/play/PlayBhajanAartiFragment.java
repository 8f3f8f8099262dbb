/*
 * Shows a fragment that only inflates the fragment_play_bhajan_aarti layout and has no other
 * behaviour.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti.play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.app.pujaarinearme.R;

public class PlayBhajanAartiFragment extends Fragment {


    /**
     * Android recreates fragments through a public no-argument constructor, for example after a
     * configuration change, so this constructor must stay.
     */
    public PlayBhajanAartiFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_play_bhajan_aarti, container, false);
    }

}
