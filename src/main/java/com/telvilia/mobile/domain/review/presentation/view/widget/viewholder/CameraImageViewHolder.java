/*
 * A standalone holder for the camera tile, not based on ReviewViewHolder. The whole view is one
 * click target that calls onCameraItemClick. The listener is read at click time, so
 * setClickListener can come after construction, and clicks before then are dropped.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;

public class CameraImageViewHolder {

    public interface OnItemClickListener {
        void onCameraItemClick();
    }

    private View view;
    private OnItemClickListener clickListener;

    public CameraImageViewHolder(View itemView) {
        this.view = itemView;
        bindClickListener(view);
    }

    private void bindClickListener(final View view) {
        // A null view gets no click handler.
        if (view == null) {
            return;
        }

        ClickHookDispatcher.setOnClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCameraItemClick();
                }
            }
        });
    }

    /**
     * Requires a non-null view, since it calls the view directly.
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        view.setLayoutParams(params);
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
