package com.bravavik.app.pujaarinearme.bhjanandaarti.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.bhjanandaarti.model.ModelFoAartiChalisa;

import java.util.List;

/**
 * The recent strip, latest read first. A tapped one is marked read again and opened.
 */
public class RecentAdapter extends RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final List<ModelFoAartiChalisa.AartidataBean> recent;

    public RecentAdapter(FragmentActivity activity, List<ModelFoAartiChalisa.AartidataBean> recent) {
        this.activity = activity;
        this.recent = recent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_list, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        return recent.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imageChalisa;
        TextView txtChalisaName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageChalisa = itemView.findViewById(R.id.imageChalisa);
            txtChalisaName = itemView.findViewById(R.id.txtChalisaName);
        }

        public void bind(int position) {
            final ModelFoAartiChalisa.AartidataBean aartidataBean = recent.get(position);
            imageChalisa.setImageResource(aartidataBean.getImage());
            txtChalisaName.setText(aartidataBean.getName());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChalisaAdapter.read(activity, AppController.getInstance().dbHelper(activity), aartidataBean);
                }
            });
        }
    }
}
