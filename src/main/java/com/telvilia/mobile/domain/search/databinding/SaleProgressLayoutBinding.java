/*
 * Builds a typed holder for the sale progress layout: inflate creates the view tree from its
 * layout resource and hands the new root to bind. bind looks up the RoundRectangle and the text
 * view by id and passes them, with the root, to the private constructor. After that every field is
 * final and points into the same tree, so callers reach the children through the fields instead of
 * repeated id lookups.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.domain.search.presentation.view.widget.saleprogress.RoundRectangle;

public final class SaleProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundRectangle rbSaleProgress;

    @NonNull
    public final AppCompatTextView tvSaleProgress;

    /**
     * Private, so instances come only from bind, which has already checked that both children were
     * found.
     */
    private SaleProgressLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundRectangle rbSaleProgress, @NonNull AppCompatTextView tvSaleProgress) {
        this.rootView = rootView;
        this.rbSaleProgress = rbSaleProgress;
        this.tvSaleProgress = tvSaleProgress;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SaleProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than parent, which
        // is what bind needs, while parent still supplies layout params; attaching afterwards by
        // addView means parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.sale_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaleProgressLayoutBinding bind(@NonNull View rootView) {
        // Every child view is required; the id of the first missing one is reported.
        int id;
        missingId: {
            id = R.id.rb_sale_progress;
            RoundRectangle rbSaleProgress = ViewBindings.findChildViewById(rootView, id);
            if (rbSaleProgress == null) {
                break missingId;
            }

            id = R.id.tv_sale_progress;
            AppCompatTextView tvSaleProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleProgress == null) {
                break missingId;
            }

            // The cast needs the root to be a ConstraintLayout; any other root type throws
            // ClassCastException here, after both children were found.
            return new SaleProgressLayoutBinding((ConstraintLayout) rootView, rbSaleProgress,
                    tvSaleProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
