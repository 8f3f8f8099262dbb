/*
 * Fills a RecyclerView with review rows, each showing a reviewer name, remark text and star rating
 * from one ReviewsBean. Rows are inflated from comments_list and their views are bound through
 * ButterKnife in the holder.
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
import com.bravavik.app.pujaarinearme.reviews.model.ModelForReviews;

import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class CommentsAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    /**
     * Kept as passed in; the count and each row read it at bind time, so it must not be null.
     */
    private final List<ModelForReviews.MemberBean.ReviewsBean> reviews;

    public CommentsAdapter(FragmentActivity activity, List<ModelForReviews.MemberBean.ReviewsBean> reviews) {
        this.activity=activity;
        this.reviews=reviews;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.comments_list, parent, false);

        return new ItemViewHolder(itemView);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ItemViewHolder) holder).bind(position);

    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }
    public class ItemViewHolder extends RecyclerView.ViewHolder  {


        @BindView(R.id.review_name) TextView reviewName;
        @BindView(R.id.review) TextView review;
        @BindView(R.id.ratingbar) MaterialRatingBar ratingbar;

        public ItemViewHolder(View v) {
            super(v);
            // Fills the @BindView fields below from this row's view; the lookups fail if
            // comments_list lacks any of the ids.
            ButterKnife.bind(this, v);

        }


        public void bind(int position) {
            ModelForReviews.MemberBean.ReviewsBean bean=reviews.get(position);
            review.setText(bean.getRemarks());
            reviewName.setText(bean.getName());
            // The rating arrives as a string and is parsed to a float, e.g. "4.5" becomes 4.5f; a
            // null or non-numeric value throws and the bind does not finish.
            ratingbar.setRating(Float.parseFloat(bean.getRating()));

        }
    }
}
