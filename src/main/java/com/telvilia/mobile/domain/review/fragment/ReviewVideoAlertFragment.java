/*
 * Shows a titleless, cancellable dialog with close, attach-video and change-setting buttons. Each
 * button first dismisses the dialog. The two action buttons then call the optional listener set
 * through setOnAlertItemClickListener.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telvilia.mobile.domain.review.R;

public class ReviewVideoAlertFragment extends DialogFragment {
    private OnAlertItemClickListener itemClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.ReviewFragmentDialog);
        setCancelable(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's close, attach_video and change_setting views each get their own click
        // handler.
        View root = inflater.inflate(R.layout.fragment_video_alert_dialog, container);

        root.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        root.findViewById(R.id.attach_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal is requested before the callback, so the listener runs with the dialog
                // already closing.
                dismiss();

                if (itemClickListener != null) {
                    itemClickListener.onAttachVideoClick();
                }
            }
        });

        root.findViewById(R.id.change_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (itemClickListener != null) {
                    itemClickListener.onChangeSettingClick();
                }
            }
        });

        return root;
    }

    /**
     * The listener lives only in this field and is not saved in the arguments. A recreated dialog
     * therefore only dismisses until a listener is set again.
     */
    public void setOnAlertItemClickListener(OnAlertItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnAlertItemClickListener {
        void onAttachVideoClick();
        void onChangeSettingClick();
    }
}
