/*
 * Binds the best-seller chip shortcut layout. Its FlexboxLayout root contains a FillTab for child
 * categories and a Chip for the root category. inflate inflates the layout, attaches it to the
 * parent only on request, and passes it to bind. bind finds the tab first and the chip second. If
 * either is absent it throws a NullPointerException naming that id, so callers can rely on both
 * fields being present.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.rds.parts.Chip;
import com.telvilia.mobile.rds.units.FillTab;
import com.google.android.flexbox.FlexboxLayout;

public final class BestSellerChipsShortcutLayoutBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout root;

    @NonNull
    public final FillTab categoryTab;

    @NonNull
    public final Chip categoryRoot;

    @NonNull
    public final FlexboxLayout container;

    private BestSellerChipsShortcutLayoutBinding(@NonNull FlexboxLayout rootView,
                                                 @NonNull FillTab categoryTab,
                                                 @NonNull Chip categoryRoot,
                                                 @NonNull FlexboxLayout container) {
        this.root = rootView;
        this.categoryTab = categoryTab;
        this.categoryRoot = categoryRoot;
        this.container = container;
    }

    @NonNull
    @Override
    public FlexboxLayout getRoot() {
        return root;
    }

    @NonNull
    public static BestSellerChipsShortcutLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToRoot) {
        // attachToRoot is false here so the parent only provides layout params. When attaching is
        // requested, addView does it, so parent must not be null in that case.
        View rootView = inflater.inflate(R.layout.best_seller_chips_shortcut_layout, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static BestSellerChipsShortcutLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup jumps past the constructor to the error path. id keeps the value that
        // was being searched.
        missingId:
        {
            // The tab is looked up before the chip, so if both are missing only the tab's id
            // appears in the exception.
            id = R.id.category_child_list_tab;
            FillTab categoryTab = ViewBindings.findChildViewById(rootView, id);
            if (categoryTab == null) {
                break missingId;
            }

            id = R.id.category_root;
            Chip categoryRoot = ViewBindings.findChildViewById(rootView, id);
            if (categoryRoot == null) {
                break missingId;
            }

            // container and root are the same FlexboxLayout. The cast fails with
            // ClassCastException if the inflated root has another type.
            FlexboxLayout container = (FlexboxLayout) rootView;

            return new BestSellerChipsShortcutLayoutBinding((FlexboxLayout) rootView, categoryTab,
                    categoryRoot, container);
        }
        // The message carries the resource name of the missing id, not the raw integer.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
