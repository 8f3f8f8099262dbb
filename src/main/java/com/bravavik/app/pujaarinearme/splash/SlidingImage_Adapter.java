/*
 * Feeds a pager with one page per drawable resource id in IMAGES, each page inflated from
 * slidingimages_layout. instantiateItem adds the page to the container and returns the page view
 * itself as its key, which isViewFromObject matches by equality and destroyItem removes again.
 * Only the last page shows its button, which opens SignUpActivity and finishes the intro activity.
 * saveState returns null and restoreState does nothing, so no pager state is kept when the
 * activity is recreated.
 */
package com.bravavik.app.pujaarinearme.splash;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.signup.SignUpActivity;

import java.util.ArrayList;

public class SlidingImage_Adapter extends PagerAdapter {


    /**
     * Drawable resource ids, one per page; the caller's list is kept by reference, so getCount
     * follows its size.
     */
    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private final SplashIntroActivity splashIntroActivity;


    public SlidingImage_Adapter(SplashIntroActivity splashIntroActivity, ArrayList<Integer> IMAGES) {
        this.splashIntroActivity = splashIntroActivity;
        this.IMAGES = IMAGES;
        inflater = LayoutInflater.from(splashIntroActivity);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false, so the page is added to the container by hand further down.
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, container, false);

        final ImageView imageView = imageLayout.findViewById(R.id.image);

        // The button is hidden on every page but the last; with three images only position 2,
        // equal to size - 1, shows it.
        final Button button = imageLayout.findViewById(R.id.click);

        // set the image
        imageView.setImageResource(IMAGES.get(position));


        container.addView(imageLayout, 0);

        // only the last page shows the button
        button.setVisibility(position != IMAGES.size() - 1 ? View.GONE : View.VISIBLE);

        // button 's click listener
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing after starting SignUpActivity takes the intro off the back stack, so
                // Back does not return to it.
                splashIntroActivity.startActivity(new Intent(splashIntroActivity, SignUpActivity.class));
                splashIntroActivity.finish();
            }
        });

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

}
