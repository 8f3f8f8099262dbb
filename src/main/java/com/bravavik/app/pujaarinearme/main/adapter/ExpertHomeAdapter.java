/*
 * Shows one pujari's expertise names as a RecyclerView, inflating one experties_home_list row per
 * entry. Each holder binds its row by position from the list passed in. The adapter keeps that
 * list by reference, so changes to it show only after the adapter is notified.
 */
package com.bravavik.app.pujaarinearme.main.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.main.fragments.model.ModelForHome;

import java.util.List;

public class ExpertHomeAdapter extends RecyclerView.Adapter {


    private final FragmentActivity activity;
    private final List<ModelForHome.MemberBean.DataBean.ExpertiseBeanX.ExpertiseBean> expertise;

    public ExpertHomeAdapter(FragmentActivity activity, List<ModelForHome.MemberBean.DataBean.ExpertiseBeanX.ExpertiseBean> expertise) {
        this.activity = activity;
        this.expertise = expertise;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.experties_home_list, viewGroup, false);
        return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
       ((ExpertHomeAdapter.ItemViewHolder)viewHolder).bind(i);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size.
        return expertise.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.expertName)
        TextView expertName;
        @BindView(R.id.view)
        View view;
        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        /**
         * Sets the name and hides the divider view only on the last row. For example, with 3
         * entries, positions 0 and 1 show the divider and position 2 hides it. Both branches set
         * visibility because holders are reused across positions.
         */
        public void bind(int position){
            ModelForHome.MemberBean.DataBean.ExpertiseBeanX.ExpertiseBean item = expertise.get(position);
            expertName.setText(item.getExpertise());
            if (position == expertise.size()-1){
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
