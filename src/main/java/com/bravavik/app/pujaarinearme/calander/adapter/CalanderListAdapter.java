/*
 * Shows panchaang rows in a RecyclerView. Each row is inflated from calander_list; its holder
 * binds the views and sets the font, and bind fills the title, subtitle, day of month and weekday.
 * The list starts as the fragment's own list and is replaced by a copy each time notifyDataChanged
 * is called with search results.
 */
package com.bravavik.app.pujaarinearme.calander.adapter;

import android.graphics.Typeface;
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
import com.bravavik.app.pujaarinearme.app.AppController;
import com.bravavik.app.pujaarinearme.calander.model.ModelForPachang;

import java.util.ArrayList;
import java.util.List;

public class CalanderListAdapter extends RecyclerView.Adapter {


    private final FragmentActivity activity;
    /**
     * At first the same list object the fragment passed in; after notifyDataChanged it is the
     * adapter's own copy.
     */
    private List<ModelForPachang.PanchaangDataBean> cal;

    public CalanderListAdapter(FragmentActivity activity, List<ModelForPachang.PanchaangDataBean> cal) {
        this.activity = activity;
        this.cal = cal;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calander_list, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so after a search only the matching rows are shown.
        return cal.size();
    }

    public void notifyDataChanged(List<ModelForPachang.PanchaangDataBean> cal1) {
        // Copies the rows into a new list, so later changes to the caller's list do not alter the
        // displayed rows without a notify.
        cal = new ArrayList<>();
        cal.addAll(cal1);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtdate)
        TextView txtdate;
        @BindView(R.id.txtday)
        TextView txtday;
        @BindView(R.id.texttitle)
        TextView texttitle;
        @BindView(R.id.textsubtitle)
        TextView textsubtitle;
        @BindView(R.id.view)
        View view;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The font is loaded from assets each time a holder is created, and is applied only to
            // the date and day views.
            Typeface typeface = Typeface.createFromAsset(activity.getAssets(),
                    "fonts/Comfortaa_Bold.ttf");
            txtdate.setTypeface(typeface);
            txtday.setTypeface(typeface);
        }

        public void bind(int position) {

            ModelForPachang.PanchaangDataBean panchaangDataBean = cal.get(position);
            texttitle.setText(panchaangDataBean.getTitle());
            textsubtitle.setText(panchaangDataBean.getSubtitle());
            // Dates are split on "/", so "05/03/2018" shows "05"; the next line parses the same
            // string as dd/MM/yyyy to get the weekday.
            String[] parts = panchaangDataBean.getDate().split("/");
            txtdate.setText(parts[0]);
            String dayFromDateString = AppController.getInstance().getDayFromDateString(panchaangDataBean.getDate(), "dd/MM/yyyy");
            txtday.setText(dayFromDateString);

            // The divider is hidden only on the last row: with three rows, position 2 hides it.
            // The else branch is needed because recycled holders may still have it hidden.
            if (position == cal.size() - 1) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
            }

        }
    }
}
