/*
 * Binds five views of the product_detail_view_product_highlight_and_summary layout (body, expand,
 * header, highlights and topDivider) to typed public fields. inflate attaches the layout's views
 * to a caller's parent and calls bind on that parent, so getRoot returns the parent. bind looks up
 * each ID in a fixed order among the root's descendants and builds the binding only if all five
 * are found. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.parts.Divider;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewProductHighlightAndSummaryBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout body;

    /**
     * Typed as ButtonComponentView, so a view of a different class at R.id.expand fails with
     * ClassCastException during bind instead of being reported as missing.
     */
    @NonNull
    public final ButtonComponentView expand;

    @NonNull
    public final HeaderUnit header;

    @NonNull
    public final TextView highlights;

    @NonNull
    public final Divider topDivider;

    private ProductDetailViewProductHighlightAndSummaryBinding(@NonNull View rootView,
            @NonNull LinearLayout body, @NonNull ButtonComponentView expand,
            @NonNull HeaderUnit header, @NonNull TextView highlights,
            @NonNull Divider topDivider) {
        this.rootView = rootView;
        this.body = body;
        this.expand = expand;
        this.header = header;
        this.highlights = highlights;
        this.topDivider = topDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewProductHighlightAndSummaryBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this check rejects a null parent with the
        // message "parent".
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.product_detail_view_product_highlight_and_summary, parent);
        return bind(parent);
    }

    @NonNull
    public static ProductDetailViewProductHighlightAndSummaryBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that the ID of the failing lookup is still known after
        // the break.
        int id;
        missingId: {
            id = R.id.body;
            LinearLayout body = ViewBindings.findChildViewById(rootView, id);
            if (body == null) {
                break missingId;
            }

            id = R.id.expand;
            ButtonComponentView expand = ViewBindings.findChildViewById(rootView, id);
            if (expand == null) {
                break missingId;
            }

            id = R.id.header;
            HeaderUnit header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.highlights;
            TextView highlights = ViewBindings.findChildViewById(rootView, id);
            if (highlights == null) {
                break missingId;
            }

            id = R.id.top_divider;
            Divider topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            // The arguments are matched to the constructor's parameters by position, so their
            // order must track the parameter list.
            return new ProductDetailViewProductHighlightAndSummaryBinding(rootView, body, expand,
                    header, highlights, topDivider);
        }
        // Example: if body, expand and header are found but highlights is not, id is
        // R.id.highlights here and the message ends with id/highlights.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
