/*
 * Binds the key product specs group layout, which is inflated straight into a parent the caller
 * supplies. inflate attaches the layout's views to that parent and then binds the parent itself,
 * so the binding's root is the parent rather than a new view. bind finds three child containers
 * and wraps each in its own binding, then finds the ViewAnimator named switcher. A missing id
 * throws with the resource name of the first one not found.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.R;

import java.util.Objects;

public final class ProductUnitGroupKeyProductSpecsBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * These fields are nested bindings rather than views: callers reach the compact, in-line and
     * pager sub-layouts through them, and each nested root is the child view bind found.
     */
    @NonNull
    public final CommonViewKpsCompactBinding compactChild;

    @NonNull
    public final CommonViewKpsExpandedInLineBinding expandedInLineChild;

    @NonNull
    public final CommonViewKpsExpandedPagerBinding expandedPagerChild;

    @NonNull
    public final ViewAnimator switcher;

    private ProductUnitGroupKeyProductSpecsBinding(@NonNull View rootView,
            @NonNull CommonViewKpsCompactBinding compactChild,
            @NonNull CommonViewKpsExpandedInLineBinding expandedInLineChild,
            @NonNull CommonViewKpsExpandedPagerBinding expandedPagerChild,
            @NonNull ViewAnimator switcher) {
        this.rootView = rootView;
        this.compactChild = compactChild;
        this.expandedInLineChild = expandedInLineChild;
        this.expandedPagerChild = expandedPagerChild;
        this.switcher = switcher;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductUnitGroupKeyProductSpecsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked before inflating because the two-argument inflate attaches to the given root. A
        // null parent fails here with the message parent, instead of inflating a detached view and
        // then calling bind with null.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.product_unit_group_key_product_specs, parent);
        // With a non-null root, the two-argument inflate attaches and returns that root, so
        // binding parent searches the tree that now holds the new views; getRoot will return this
        // parent.
        return bind(parent);
    }

    @NonNull
    public static ProductUnitGroupKeyProductSpecsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.compact_child;
            View compactChild = rootView.findViewById(id);
            if (compactChild == null) {
                break missingId;
            }
            // Each child binding is built as soon as its view is found and before the next id is
            // looked up, so later lookups run only after that child's bind has returned.
            CommonViewKpsCompactBinding binding_compactChild = CommonViewKpsCompactBinding.bind(compactChild);

            id = R.id.expanded_in_line_child;
            View expandedInLineChild = rootView.findViewById(id);
            if (expandedInLineChild == null) {
                break missingId;
            }
            CommonViewKpsExpandedInLineBinding binding_expandedInLineChild = CommonViewKpsExpandedInLineBinding.bind(expandedInLineChild);

            id = R.id.expanded_pager_child;
            View expandedPagerChild = rootView.findViewById(id);
            if (expandedPagerChild == null) {
                break missingId;
            }
            CommonViewKpsExpandedPagerBinding binding_expandedPagerChild = CommonViewKpsExpandedPagerBinding.bind(expandedPagerChild);

            id = R.id.switcher;
            ViewAnimator switcher = rootView.findViewById(id);
            if (switcher == null) {
                break missingId;
            }

            return new ProductUnitGroupKeyProductSpecsBinding(rootView, binding_compactChild,
                    binding_expandedInLineChild, binding_expandedPagerChild, switcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
