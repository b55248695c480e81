/*
 * Shows a small video dialog with three buttons: close, attach video and change setting. Each
 * button dismisses the dialog, and the last two then report the choice to the listener set through
 * setAlertItemClickListener, if one was set. The dialog uses a no-title style and can be
 * cancelled.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewVideoAlertViewModel;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewVideoAlertFragment extends Hilt_ReviewVideoAlertFragment {

    /**
     * May stay null; both action handlers check it before calling.
     */
    private OnAlertItemClickListener alertItemClickListener;
    private ReviewVideoAlertViewModel alertViewModel;

    public void setAlertItemClickListener(OnAlertItemClickListener alertItemClickListener) {
        this.alertItemClickListener = alertItemClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done in onCreate because a dialog style only takes effect if it is set before the dialog
        // is created.
        setStyle(STYLE_NO_TITLE, R.style.ReviewFragmentDialog);
        setCancelable(true);
        alertViewModel = new ViewModelProvider(this).get(ReviewVideoAlertViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_alert_dialog, container);

        // The close button only dismisses the dialog and does not tell the listener.
        ClickHookDispatcher.setOnClickListener(view.findViewById(R.id.close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ClickHookDispatcher.setOnClickListener(view.findViewById(R.id.attach_video), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then notifies, so the callback runs after dismissal has been
                // requested.
                dismiss();
                if (alertItemClickListener != null) {
                    alertItemClickListener.onAttachVideoClick();
                }
            }
        });


        ClickHookDispatcher.setOnClickListener(view.findViewById(R.id.change_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (alertItemClickListener != null) {
                    alertItemClickListener.onChangeSettingClick();
                }
            }
        });

        return view;
    }

    /**
     * Callbacks for the two action buttons; closing the dialog has no callback.
     */
    public interface OnAlertItemClickListener {
        void onAttachVideoClick();
        void onChangeSettingClick();
    }
}
