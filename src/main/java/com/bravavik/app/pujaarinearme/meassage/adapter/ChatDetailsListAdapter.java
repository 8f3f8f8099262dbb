/*
 * Shows one conversation as a list of message bubbles, one row per CommunicationBean in the list
 * passed to the constructor. The list is kept by reference, so later changes to it appear once the
 * adapter is notified. onCreateViewHolder inflates a message_list row, and the ItemViewHolder
 * binds its views through ButterKnife. onBindViewHolder hands the position to bind. bind lays the
 * row out on the left or the right by comparing the message's receiver_pk with member_pk.
 */
package com.bravavik.app.pujaarinearme.meassage.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravavik.app.pujaarinearme.R;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessage;

import java.util.List;

public class ChatDetailsListAdapter extends RecyclerView.Adapter {
    private final FragmentActivity activity;
    private final List<ModelForMessage.MemberBean.CommunicationBean> communication;
    private final String member_pk;
    private final String pujaari_pk;

    public ChatDetailsListAdapter(FragmentActivity activity, List<ModelForMessage.MemberBean.CommunicationBean> communication, String member_pk, String pujaari_pk) {
        this.activity = activity;
        this.communication = communication;
        this.member_pk = member_pk;
        this.pujaari_pk = pujaari_pk;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself; parent is passed only
        // so the row gets layout params from it.
        View v = LayoutInflater.from(context).inflate(R.layout.message_list, parent, false);
        return new ItemViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ItemViewHolder) holder).bind(position);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so it changes as soon as that list does.
        return communication.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_content)
        TextView textContent;
        @BindView(R.id.lyt_thread)
        CardView lyt_thread;
        @BindView(R.id.text_time)
        TextView textTime;
        @BindView(R.id.lyt_parent)
        LinearLayout lyt_parent;

        int i = 0;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // Messages received by the member sit on the left, all others on the right
        public void bind(int position) {
            // The cast in onBindViewHolder holds because onCreateViewHolder only ever creates
            // ItemViewHolder.
            final ModelForMessage.MemberBean.CommunicationBean model = communication.get(position);

            // equals is called on the receiver key, so a message with a null receiver_pk throws
            // here. For example, with member_pk "7" and receiver_pk "7", the row gets the
            // off-white left layout.
            if (model.getReceiver_pk().equals(member_pk)) {
                // Padding is in pixels. The wide 200 on the right keeps a received bubble away
                // from the right edge, and the else branch mirrors this.
                lyt_parent.setPadding(15, 10, 200, 10);
                lyt_parent.setGravity(Gravity.LEFT);
                lyt_thread.setCardBackgroundColor(activity.getResources().getColor(R.color.color_off_white));
                textContent.setTextColor(activity.getResources().getColor(R.color.coloreddrakgry));
                textContent.setText(model.getMessage());
                textTime.setText(model.getSent_on());
            } else {
                // The mirrored padding leaves 200 px on the left, so the bubble hugs the right
                // edge.
                lyt_parent.setPadding(200, 10, 15, 10);
                lyt_parent.setGravity(Gravity.RIGHT);
                lyt_thread.setCardBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                textContent.setTextColor(activity.getResources().getColor(android.R.color.white));
                textContent.setText(model.getMessage());
                textTime.setText(model.getSent_on());
            }


        }
    }

}
