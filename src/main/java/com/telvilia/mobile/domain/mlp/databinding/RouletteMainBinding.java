/*
 * Gives typed access to the seven named views of the roulette_main layout, whose root must be a
 * LinearLayout. inflate builds the layout without attaching it, optionally adds it to a parent,
 * and hands the new root to bind. bind checks each ID in turn and throws at the first absent one,
 * naming it. The fields are final and set once in the private constructor, so a binding is a fixed
 * snapshot of one inflated tree.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.domain.mlp.main.view.common.RouletteBoardView;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TextButton;

public final class RouletteMainBinding implements ViewBinding {
    /**
     * Typed as LinearLayout because bind casts the bound view to that class; getRoot returns it
     * without a further cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonComponentView bottomButton;

    @NonNull
    public final TextButton cancelButton;

    @NonNull
    public final TextView disclaimer;

    @NonNull
    public final ContainerButton rollButton;

    @NonNull
    public final RouletteBoardView rouletteBoard;

    @NonNull
    public final ImageView rouletteWheel;

    @NonNull
    public final ImageView titleBanner;

    /**
     * Reachable only through bind, after all seven lookups have succeeded.
     */
    private RouletteMainBinding(@NonNull LinearLayout rootView,
            @NonNull ButtonComponentView bottomButton, @NonNull TextButton cancelButton,
            @NonNull TextView disclaimer, @NonNull ContainerButton rollButton,
            @NonNull RouletteBoardView rouletteBoard, @NonNull ImageView rouletteWheel,
            @NonNull ImageView titleBanner) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.cancelButton = cancelButton;
        this.disclaimer = disclaimer;
        this.rollButton = rollButton;
        this.rouletteBoard = rouletteBoard;
        this.rouletteWheel = rouletteWheel;
        this.titleBanner = titleBanner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RouletteMainBinding bind(@NonNull View view) {
        // Tracks the ID of the current lookup, so the throw after the block can report whichever
        // one was missing.
        int id;
        // Lookups run in a fixed order; if both cancel_btn and title_banner were absent, only
        // cancel_btn would be named, because the first failure ends the block.
        missingId: {
            id = R.id.bottom_button;
            ButtonComponentView bottomButton = ViewBindings.findChildViewById(view, id);
            if (bottomButton == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            TextButton cancelButton = ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.disclaimer;
            TextView disclaimer = ViewBindings.findChildViewById(view, id);
            if (disclaimer == null) {
                break missingId;
            }

            id = R.id.roll_btn;
            ContainerButton rollButton = ViewBindings.findChildViewById(view, id);
            if (rollButton == null) {
                break missingId;
            }

            id = R.id.roulette_board;
            // The board is a custom view class; a view of another class under this ID throws
            // ClassCastException rather than the missing-view error.
            RouletteBoardView rouletteBoard = ViewBindings.findChildViewById(view, id);
            if (rouletteBoard == null) {
                break missingId;
            }

            id = R.id.roulette_wheel;
            ImageView rouletteWheel = ViewBindings.findChildViewById(view, id);
            if (rouletteWheel == null) {
                break missingId;
            }

            id = R.id.title_banner;
            ImageView titleBanner = ViewBindings.findChildViewById(view, id);
            if (titleBanner == null) {
                break missingId;
            }

            // The root cast happens only here, after the children are found, so binding a view
            // that is not a LinearLayout fails with ClassCastException instead of the missing-view
            // message.
            return new RouletteMainBinding((LinearLayout) view, bottomButton, cancelButton,
                    disclaimer, rollButton, rouletteBoard, rouletteWheel, titleBanner);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RouletteMainBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while leaving attachment to the flag; parent is dereferenced below only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.roulette_main, parent, false);
        // When false, the returned root has no parent, and the caller must add it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binds the new root, not parent, so lookups stay inside the inflated layout even when it
        // is attached.
        return RouletteMainBinding.bind(root);
    }
}
