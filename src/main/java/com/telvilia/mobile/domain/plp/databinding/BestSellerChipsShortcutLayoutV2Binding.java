/*
 * Binds the V2 best-seller chip shortcut layout, whose only view is a RecyclerView root that is
 * exposed both as root and as list. inflate inflates the layout, attaches it on request, and
 * passes it to bind. bind has no child ids to check; it only casts the root.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.plp.R;

public final class BestSellerChipsShortcutLayoutV2Binding implements ViewBinding {
    @NonNull
    private final RecyclerView root;

    @NonNull
    public final RecyclerView list;

    private BestSellerChipsShortcutLayoutV2Binding(@NonNull RecyclerView rootView,
                                                   @NonNull RecyclerView list) {
        this.root = rootView;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return root;
    }

    @NonNull
    public static BestSellerChipsShortcutLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToRoot) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent.
        View rootView = inflater.inflate(R.layout.best_seller_chips_shortcut_layout_v2, parent, false);
        if (attachToRoot) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static BestSellerChipsShortcutLayoutV2Binding bind(@NonNull View rootView) {
        // There are no child lookups, so a null root is the only case that gets a missing-view
        // style exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // list is the root itself. A root view that is not a RecyclerView causes
        // ClassCastException here, not a NullPointerException.
        RecyclerView list = (RecyclerView) rootView;

        return new BestSellerChipsShortcutLayoutV2Binding((RecyclerView) rootView, list);
    }
}
