/*
 * Lists a profile's timings, one row per PujariTimingBean showing its day and time as plain text.
 * Rows are inflated from timing_list and the holder's two text views are bound through
 * ButterKnife.
 */
package com.bravavik.app.pujaarinearme.panditprofile.adapter;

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
import com.bravavik.app.pujaarinearme.panditprofile.model.ModelForProfileAbout;

import java.util.List;

public class PujaTimingAdapter extends RecyclerView.Adapter {

    private final FragmentActivity activity;
    private final List<ModelForProfileAbout.MemberBean.PujariTimingBean> timings;

    public PujaTimingAdapter(FragmentActivity activity, List<ModelForProfileAbout.MemberBean.PujariTimingBean> timings) {
        this.activity=activity;
        this.timings=timings;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.timing_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder only builds ItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor as is; it must not be null.
        return timings.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder  {


        @BindView(R.id.day) TextView day;
        @BindView(R.id.timing) TextView timing;
        public ItemViewHolder(View v) {
            super(v);
            // Fills day and timing from the inflated row before any bind call uses them.
            ButterKnife.bind(this, v);

        }


        public void bind(int position) {
            ModelForProfileAbout.MemberBean.PujariTimingBean bean=timings.get(position);
            day.setText(bean.getDay());
            // Both values are shown as given; the text is not formatted or checked here.
            timing.setText(bean.getTime());
        }
    }
}
