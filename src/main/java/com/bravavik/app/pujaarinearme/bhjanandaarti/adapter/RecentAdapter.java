package com.bravavik.app.pujaarinearme.bhjanandaarti.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.bhjanandaarti.model.ModelFoAartiChalisa;

import java.util.List;

/**
 * The recent strip, latest read first: the chalisa rows in their small form. A tapped one is
 * marked read again and opened.
 */
public class RecentAdapter extends ChalisaAdapter {

    public RecentAdapter(FragmentActivity activity, List<ModelFoAartiChalisa.AartidataBean> recent) {
        super(activity, recent, AppController.getInstance().dbHelper(activity));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_list, parent, false));
    }
}
