/*
 * Shows the chat between the logged-in member and one pujaari and lets the member send new
 * messages. The member id comes from the stored login; the pujaari id, name and photo come from
 * the fragment arguments. MessagePersenterCompl loads the list on each resume, on refresh and
 * after each successful send, and calls back into messageListSuccess, messageSendSuccess or
 * messageServerError. The progress dialog shown through onSetProgressBarVisibility is hidden again
 * by the send and error callbacks.
 */
package com.bravavik.app.pujaarinearme.meassage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.bravavik.app.pujaarinearme.login.model.ModelForLogin;
import com.bravavik.app.pujaarinearme.meassage.adapter.ChatDetailsListAdapter;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessage;
import com.bravavik.app.pujaarinearme.meassage.model.ModelForMessageSend;
import com.bravavik.app.pujaarinearme.meassage.persenter.MessagePersenterCompl;
import com.bravavik.app.pujaarinearme.meassage.view.MessageView;
import com.bravavik.app.pujaarinearme.utility.DialogUtils;

import java.util.List;

public class MessageFragment extends Fragment implements MessageView {

    public static final String TAG = "MessageFragment";
    Unbinder unbinder;
    @BindView(R.id.refersh)
    ImageView refersh;
    @BindView(R.id.backpress)
    ImageView backpress;
    @BindView(R.id.icon)
    RoundedImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.listview)
    RecyclerView recyclerview;
    @BindView(android.R.id.empty)
    TextView empty;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.btn_send)
    ImageView btnSend;
    @BindView(R.id.input_bar)
    FrameLayout inputBar;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    private MessagePersenterCompl messagePersenterCompl;
    private String pujari_name;
    private String pujari_photo;
    private String pujaari_pk;
    private String member_pk;
    /**
     * Sent with every message; nothing in this class changes it from "0".
     */
    private String rparent_message_pk = "0";
    private ChatDetailsListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        messagePersenterCompl = new MessagePersenterCompl(this);
        // Expects a login saved under login_json_data; the first entry of its data list gives the
        // member id used in every request.
        ModelForLogin modelForLogin = AppController.getInstance().getGson().fromJson(AppController.getInstance().getPreference().getString("login_json_data", ""), ModelForLogin.class);
        List<ModelForLogin.ApplicantBean.DataBean> data = modelForLogin.getApplicant().getData();
        member_pk = data.get(0).getMember_id();
        Bundle bundle = getArguments();
        // Without arguments, the pujaari id, name and photo stay null and are passed on as they
        // are.
        if (bundle != null) {
            pujaari_pk = bundle.getString("pujari_id", "");
            pujari_name = bundle.getString("pujari_name", "");
            pujari_photo = bundle.getString("pujari_photo", "");
        }
        title.setText(pujari_name);
        Picasso.get().load(pujari_photo).into(icon);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here refreshes the chat each time the screen returns to the foreground, not
        // only when it is first created.
        messagePersenterCompl.getMessageList(member_pk, pujaari_pk);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, so the answers of requests still
        // running are dropped.
        unbinder.unbind();
        messagePersenterCompl.unsubscribe();
    }

    public void showMessages(List<ModelForMessage.MemberBean.CommunicationBean> communication) {
        // A new adapter is built on every load rather than updating the old one, so the whole list
        // is replaced.
        mAdapter = new ChatDetailsListAdapter(getActivity(), communication, member_pk, pujaari_pk);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Fills the list from the bottom, so the last entry of communication is in view when the
        // chat opens.
        layoutManager.setStackFromEnd(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(mAdapter);

    }

    @Override
    public void messageServerError(String message) {
        // Hides the dialog that onSetProgressBarVisibility showed for the failed request.
        AppController.getInstance().hideProgressDialog();
        DialogUtils.showDialog(getActivity(), message).show();
    }

    @Override
    public void messageListSuccess(ModelForMessage modelForMessage) {
        // status is a string compared without regard to case; any other value leaves the list on
        // screen unchanged.
        if (modelForMessage.getStatus().equalsIgnoreCase("true")) {
            showMessages(modelForMessage.getMember().getCommunication());
        }

    }

    @Override
    public void onSetProgressBarVisibility(int visibility) {
        // Ignores the visibility value and always shows the dialog; the send and error callbacks
        // hide it.
        AppController.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void messageSendSuccess(ModelForMessageSend modelForMessageSend) {
        AppController.getInstance().hideProgressDialog();
        if (modelForMessageSend.isStatus()) {
            // After a successful send, the input is cleared and the list reloaded so the new
            // message appears; a failed send keeps the text for another try.
            edtMessage.setText("");
            edtMessage.setHint("Message...");
            messagePersenterCompl.getMessageList(member_pk, pujaari_pk);
        } else {
            DialogUtils.showDialog(getActivity(), modelForMessageSend.getMessage()).show();
        }
    }

    @OnClick({R.id.refersh, R.id.backpress, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refersh:
                messagePersenterCompl.getMessageList(member_pk, pujaari_pk);
                break;
            case R.id.backpress:
                // Closes the whole hosting activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.btn_send:
                String message = edtMessage.getText().toString();
                // Only exactly empty text is skipped; text made only of spaces is still sent.
                if (!message.equals(""))
                    messagePersenterCompl.sendMessage(member_pk, pujaari_pk, rparent_message_pk, message);
                break;
        }
    }
}
