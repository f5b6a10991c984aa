/*
 * Bottom-docked dialog that shows one community service point: its photo, name, address, person
 * responsible and phone. onCreateDialog inflates the layout and fills the views from a
 * CommunityServiceBean parsed as JSON from the "data" argument. It then builds a dialog docked to
 * the bottom of the screen that closes on the close icon or on a touch outside.
 */
package com.pelredor.zmt.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelredor.zmt.bean.CommunityServiceBean;
import com.sciov.nanshatong.R;

public class BottomDialogFragment extends DialogFragment {

    private ImageView ivClose;
    private ImageView ivPhoto;
    private TextView tvTitle;
    private TextView tvAddress;
    private TextView tvCharger;
    private TextView tvPhone;

    public BottomDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the view becomes the dialog's content view further down.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_map_dialog, null);
        ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivPhoto = (ImageView) view.findViewById(R.id.ivPhoto);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        tvAddress = (TextView) view.findViewById(R.id.tvAddress);
        tvCharger = (TextView) view.findViewById(R.id.tvCharger);
        tvPhone = (TextView) view.findViewById(R.id.tvPhone);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // getArguments() must be set or this throws. If the "data" key is absent, Gson returns
        // null and the views keep their layout defaults.
        CommunityServiceBean bean = new Gson().fromJson(getArguments().getString("data"), CommunityServiceBean.class);
        if (bean != null) {
            // The photo path is relative and is appended to a fixed base address; the placeholder
            // shows while it loads.
            Glide.with(getContext()).load("http://portal.example/" + bean.getServicePointImage()).centerCrop().placeholder(R.mipmap.icon_default_photo).into(ivPhoto);
            tvTitle.setText(bean.getServicePointName());
            tvAddress.setText(bean.getServicePointAddress());
            tvCharger.setText(bean.getServicePointResponse());
            tvPhone.setText(bean.getServicePointPhonenumber());
        }

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // FEATURE_NO_TITLE must be requested before setContentView, otherwise the window rejects
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity is changed on the window's own attributes and written back, which docks the
        // dialog to the bottom edge.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        return dialog;
    }
}
