/*
 * Shows a puja's title, description and image, taken either from the first banner ad stored in
 * preferences or from the fragment's arguments, and offers share buttons. onCreateView binds the
 * views with ButterKnife, then picks the source from the detail_status argument. onDestroyView
 * releases the bindings. onViewClicked handles the back icon and three share buttons. Each share
 * button builds a plain-text ACTION_SEND intent: two of them pick an installed receiver by name
 * matching, and the third names a fixed package.
 */
package com.bravavik.app.pujaarinearme.pujas.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForBanner;

import java.util.List;

public class PujaDetailFragment extends Fragment {

    /**
     * Tag passed to the hosting helper when this fragment is shown, as PujasListAdapter does.
     */
    public static  final String TAG=PujaDetailFragment.class.getSimpleName();
    private static final int REQUEST_WHATSAPP_CODE = 1;

    @BindView(R.id.backpress)
    ImageView backpress;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pujadetail)
    TextView pujadetail;
    @BindView(R.id.facebook)
    LinearLayout facebook;
    @BindView(R.id.whatsapp)
    LinearLayout whatsapp;
    @BindView(R.id.gmail)
    LinearLayout gmail;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.image)
    RoundedImageView image;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_puja_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Callers must set arguments; the next line reads them without a null check.
        Bundle bundle=getArguments();

        // detail_status defaults to true, so arguments without that key show the banner;
        // PujasListAdapter passes false to supply its own values.
        if (bundle.getBoolean("detail_status",true)) {
            // Parses the JSON stored under banner_data into ModelForBanner and takes the first ad
            // entry, so it needs that preference to hold at least one entry.
            ModelForBanner.AdBean.DataBean pooja = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("banner_data", ""), ModelForBanner.class).getAd().getData().get(0);

            Picasso.get().load(pooja.getImage_path()).fit().into(image);
            pujadetail.setText(pooja.getDescription());
            title.setText(pooja.getTitle());
        }
        else {
            // Missing keys fall back to empty strings.
            String url=bundle.getString("typeofpooja_photo","");
            String des= bundle.getString("typeofpooja_des","");
            String name=bundle.getString("typeofpooja_name","");

            // Unlike the banner branch, this load has no fit(), so Picasso does not resize the
            // image to the view's bounds.
            Picasso.get().load(url).into(image);
            pujadetail.setText(des);
            title.setText(name);


        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.backpress, R.id.facebook, R.id.whatsapp, R.id.gmail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backpress:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.facebook:
            {
                // Create the new Intent using the 'Send' action.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);

                // Set the MIME type
                share.setType("text/plain");

                // Add the text to share
                share.putExtra(android.content.Intent.EXTRA_TEXT,"hello");
                PackageManager manager = getActivity().getPackageManager();
                // Lists every installed activity that can receive this plain-text send intent.
                List<ResolveInfo> list = manager.queryIntentActivities(share, 0);

                ResolveInfo appInfo = null;

                // Keeps the last activity whose package ends in .fb or whose class name contains
                // facebook, ignoring case; later matches overwrite earlier ones.
                for (ResolveInfo info : list) {
                    if (info.activityInfo.packageName.endsWith(".fb") || 	info.activityInfo.name.toLowerCase().contains("facebook")) {
                        appInfo = info;
                    }
                }
                // With no match the intent stays implicit, and the system lets the user choose a
                // receiver.
                if (appInfo != null) {
                    share.setClassName(appInfo.activityInfo.packageName, appInfo.activityInfo.name);
                }

                // Start the share activity.
                startActivity(share);

            }
                break;
            case R.id.whatsapp:
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "hello");
                sendIntent.setType("text/plain");
                // setPackage limits the intent to that single package; if it isn't installed,
                // startActivity throws ActivityNotFoundException.
                sendIntent.setPackage("com.whatsapp");

                startActivity(sendIntent);
            }
                break;
            case R.id.gmail:

            {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, "hello");
                PackageManager manager = getActivity().getPackageManager();
                List<ResolveInfo> list = manager.queryIntentActivities(share, 0);
                ResolveInfo appInfo = null;
                // Same selection as the facebook case, but matching packages ending in .gm or
                // class names containing gmail; the last match wins.
                for (ResolveInfo info : list) {

                    if (info.activityInfo.packageName.endsWith(".gm") || 	info.activityInfo.name.toLowerCase().contains("gmail")) {
                        appInfo = info;
                    }
                }
                if (appInfo != null) {
                    share.setClassName(appInfo.activityInfo.packageName, appInfo.activityInfo.name);
                }
                startActivity(share);
            }
                break;
        }
    }
}
