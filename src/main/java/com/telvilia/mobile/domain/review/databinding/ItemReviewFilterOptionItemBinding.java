/*
 * Binds a layout whose root view is itself a Chip, so there are no child lookups. inflate creates
 * the chip detached, adds it to the parent only when asked, and passes it to bind.
 */
package com.telvilia.mobile.domain.review.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.rds.parts.Chip;

import java.util.Objects;

public final class ItemReviewFilterOptionItemBinding implements ViewBinding {
    @NonNull private final Chip rootView;

    @NonNull public final Chip chip;

    private ItemReviewFilterOptionItemBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReviewFilterOptionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_review_filter_option_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewFilterOptionItemBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // rootView and chip end up as the same object. A root that is not a Chip fails with
        // ClassCastException, and a null root fails the check just above.
        Chip chip = (Chip) rootView;

        return new ItemReviewFilterOptionItemBinding((Chip) rootView, chip);
    }
}
