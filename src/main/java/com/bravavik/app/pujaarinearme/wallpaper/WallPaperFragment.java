/*
 * Reads its arguments to choose an id and a gallery type, asks WallpaperPersenterCompl for the
 * list, and fills a two-column grid when it comes back. Without the flag in the arguments, the id
 * is taken from the login JSON that SignUpActivity stored. The progress dialog is shown before the
 * request, and each result callback hides it. onDestroyView cancels a pending request, so no
 * answer lands on views that are gone.
 */
package com.bravavik.app.pujaarinearme.wallpaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.panditprofile.adapter.ImagesAdapter;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;
import com.bravavik.app.pujaarinearme.wallpaper.model.ModelForWallpaper;
import com.bravavik.app.pujaarinearme.wallpaper.persenter.WallpaperPersenterCompl;
import com.bravavik.app.pujaarinearme.wallpaper.view.WallpaperView;

import java.util.List;

/**
 * A grid of pictures. "wallpaper_status" true: the logged-in member's downloads (gallery_type
 * "wallpaper"); false: the gallery of the pujaari in "pujari_id" (gallery_type "gallery").
 */
public class WallPaperFragment extends Fragment implements WallpaperView {

    public static final String TAG = "WallPaperFragment";

    /**
     * Exactly one of the grid and notfound is visible after an answer; both start as the layout
     * defines them.
     */
    private RecyclerView recyclerview;
    private TextView notfound;
    private WallpaperPersenterCompl wallpaperPersenterCompl;

    public WallPaperFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wall_paper, container, false);
        recyclerview = view.findViewById(R.id.recyclerview);
        notfound = view.findViewById(R.id.notfound);

        // The fragment must be created with arguments; with none, getArguments returns null and
        // the next line throws.
        Bundle bundle = getArguments();
        String id;
        String galleryType;
        if (bundle.getBoolean("wallpaper_status")) {
            // Needs a stored login whose applicant data has at least one entry; the member id
            // comes from the first entry, get(0).
            String loginResponseJson = AppController.getInstance().getPreference().getString("login_json_data", "");
            ModelForLogin userDetails = AppController.getInstance().getGson().fromJson(loginResponseJson, ModelForLogin.class);
            id = userDetails.getApplicant().getData().get(0).getMember_id();
            galleryType = "wallpaper";
        } else {
            // A missing key gives a null id, which is sent to the request as is.
            id = bundle.getString("pujari_id");
            galleryType = "gallery";
        }

        wallpaperPersenterCompl = new WallpaperPersenterCompl(this);
        wallpaperPersenterCompl.setProgressBarVisiblity(View.VISIBLE);
        // The progress dialog is shown first, so the callbacks always have one to hide.
        wallpaperPersenterCompl.getWallpaperList(id, galleryType);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending requests, so an answer arriving after the view is gone is dropped instead
        // of touching recyclerview.
        wallpaperPersenterCompl.unsubscribe();
    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // The argument is ignored; each call shows the dialog.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void wallpaperListSuccess(ModelForWallpaper modelForWallpaper) {
        AppController.getInstance().hideProgressDialog();
        List<ModelForWallpaper.MemberBean.DataBean> data = null;
        // The list is used only when status is "true" in any case and member is present. Example:
        // status "TRUE" with 3 entries shows a grid of 2 rows, the second holding one picture.
        if (modelForWallpaper.getStatus().equalsIgnoreCase("true") && modelForWallpaper.getMember() != null) {
            data = modelForWallpaper.getMember().getData();
        }
        // A null or empty list and a refused status all lead to the not-found text instead of an
        // empty grid.
        if (data != null && !data.isEmpty()) {
            recyclerview.setVisibility(View.VISIBLE);
            notfound.setVisibility(View.GONE);
            // The layout manager and adapter are set on each answer, with two columns.
            recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            recyclerview.setAdapter(new ImagesAdapter(getActivity(), data));
        } else {
            recyclerview.setVisibility(View.GONE);
            notfound.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void wallpaperServerError(String message) {
        // Hides progress first, so the error dialog is not covered by it.
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), message).show();
    }
}
