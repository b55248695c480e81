/*
 * Wraps the search_keyword_item layout, whose only view is a Chip at its root, so the binding
 * holds that one Chip twice: as the root and as the chip field.
 */
package com.telvilia.mobile.domain.mlp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.mlp.R;
import com.telvilia.mobile.rds.parts.Chip;

public final class SearchKeywordItemBinding implements ViewBinding {
    @NonNull
    private final Chip rootView;

    @NonNull
    public final Chip chip;

    private SearchKeywordItemBinding(@NonNull Chip rootView, @NonNull Chip chip) {
        this.rootView = rootView;
        this.chip = chip;
    }

    @Override
    @NonNull
    public Chip getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchKeywordItemBinding bind(@NonNull View rootView) {
        // There is nothing to look up here; the view must itself be the Chip, and any other class
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        Chip chip = (Chip) rootView;

        return new SearchKeywordItemBinding((Chip) rootView, chip);
    }

    @NonNull
    public static SearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the caller decides through attachToParent; the new Chip,
        // not parent, is what gets bound.
        View root = inflater.inflate(R.layout.search_keyword_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return SearchKeywordItemBinding.bind(root);
    }
}
