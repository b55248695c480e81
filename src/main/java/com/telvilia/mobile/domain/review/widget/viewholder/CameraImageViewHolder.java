/*
 * Wraps a camera tile view that is not a ReviewViewHolder and has no data to bind. It forwards
 * taps on the root to an optional listener and lets the caller set the root's layout params.
 */
package com.telvilia.mobile.domain.review.widget.viewholder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class CameraImageViewHolder {
    public interface OnItemClickListener {
        void onItemClick();
    }

    private OnItemClickListener clickListener;

    private View rootView;

    public CameraImageViewHolder(@NonNull View rootView) {
        this.rootView = rootView;
        // The click listener is attached once here and reads the field at tap time, so
        // setClickListener may be called later.
        bindClickListener(rootView);
    }

    private void bindClickListener(View rootView) {
        // If a null root is passed despite the annotation, no listener is attached.
        if (rootView == null) {
            return;
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClick();
                }
            }
        });
    }

    public void setLayoutParams(@NonNull ViewGroup.LayoutParams params) {
        rootView.setLayoutParams(params);
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
