/*
 * Binds the two views of the roulette_reward_view layout, a rounded image and a text, to typed
 * fields. inflate adds the layout into a given parent and binds that parent, while bind can also
 * be called on any view that contains both IDs. A missing ID ends binding with an exception that
 * names it.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.mlp.R;

public final class RouletteRewardViewBinding implements ViewBinding {
    /**
     * Set to the view given to bind; after inflate this is the parent that was passed in.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RoundedImageView rewardRoundImage;

    @NonNull
    public final TextView rewardText;

    private RouletteRewardViewBinding(@NonNull View rootView,
            @NonNull RoundedImageView rewardRoundImage, @NonNull TextView rewardText) {
        this.rootView = rootView;
        this.rewardRoundImage = rewardRoundImage;
        this.rewardText = rewardText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RouletteRewardViewBinding bind(@NonNull View view) {
        int id;
        // The image is looked up before the text, so if both are missing the error names
        // reward_round_image.
        missingId: {
            id = R.id.reward_round_image;
            RoundedImageView rewardRoundImage = ViewBindings.findChildViewById(view, id);
            if (rewardRoundImage == null) {
                break missingId;
            }

            id = R.id.reward_text;
            TextView rewardText = ViewBindings.findChildViewById(view, id);
            if (rewardText == null) {
                break missingId;
            }

            return new RouletteRewardViewBinding(view, rewardRoundImage, rewardText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RouletteRewardViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here because the layout is inflated directly into it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.roulette_reward_view, parent);
        // Binding the parent means getRoot returns parent itself, and any earlier child of parent
        // that shares one of these IDs could be the one found.
        return RouletteRewardViewBinding.bind(parent);
    }
}
