/*
 * Builds a tab strip over a ViewPager. The pager's adapter makes each page fragment on demand, and
 * the TabLayout takes its tab count and labels from that adapter through setupWithViewPager.
 */
package com.bravavik.app.pujaarinearme.bhjanandaarti;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.bhjanandaarti.chalisa.ChalisaFragment;
import com.bravavik.app.pujaarinearme.bhjanandaarti.play.PlayBhajanAartiFragment;

/**
 * Two pages under tabs: the chalisa list and the bhajan and aarti page.
 */
public class BhajanAndAartiFragment extends Fragment {

    public static final String TAG = "BhajanAndAartiFragment";

    public BhajanAndAartiFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bhajan_and_aarti, container, false);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        TabLayout tabLayout = view.findViewById(R.id.tabs);
        // The child fragment manager is used because the pages live inside this fragment, so they
        // are kept and restored along with it and not with the activity.
        viewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    /**
     * Serves exactly two pages. Position 0 maps to the chalisa list and the chalisa tab title, and
     * every other position maps to the bhajan and aarti page and its title.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the pager has no fragment for the position yet, so it must return a
            // new instance each time.
            return position == 0 ? new ChalisaFragment() : new PlayBhajanAartiFragment();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getString works here because the adapter is an inner class of an attached fragment.
            return getString(position == 0 ? R.string.chalisa_tab : R.string.bhajan_aarti_tab);
        }
    }
}
