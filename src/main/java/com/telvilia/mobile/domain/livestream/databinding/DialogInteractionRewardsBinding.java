/*
 * Binds the four views of an interaction-rewards dialog: title, reward image, reward text and
 * subscribe button. There is no inflate method, so the caller inflates the layout and passes its
 * root to bind. The root must be a ConstraintLayout. bind checks the ids in order and throws,
 * naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public final class DialogInteractionRewardsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView dialogTitle;

    public final ImageView ivRewards;

    public final ContainerButton subscribeButton;

    public final TextView tvRewards;

    private DialogInteractionRewardsBinding(ConstraintLayout rootView,
            TextView dialogTitle, ImageView ivRewards,
            ContainerButton subscribeButton, TextView tvRewards) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.ivRewards = ivRewards;
        this.subscribeButton = subscribeButton;
        this.tvRewards = tvRewards;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Lookups run in the order dialog_title, iv_rewards, subscribe_button, tv_rewards; if the last
     * two are both missing, only subscribe_button is reported.
     */
    public static DialogInteractionRewardsBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.iv_rewards;
            ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
            if (ivRewards == null) {
                break missingId;
            }

            // Here subscribe_button must be a ContainerButton; a view of another class under this
            // id fails the assignment with ClassCastException rather than the missing-view error.
            id = R.id.subscribe_button;
            ContainerButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            id = R.id.tv_rewards;
            TextView tvRewards = ViewBindings.findChildViewById(rootView, id);
            if (tvRewards == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four children are found.
            return new DialogInteractionRewardsBinding((ConstraintLayout) rootView, dialogTitle,
                    ivRewards, subscribeButton, tvRewards);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
