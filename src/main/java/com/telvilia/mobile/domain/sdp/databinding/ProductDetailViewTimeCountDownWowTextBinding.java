/*
 * Binds a layout of eight children to typed, final fields, with the time shown as one text view
 * rather than separate hour, minute and second views. bind looks the eight ids up in a fixed
 * order, throws on the first one that is absent, and otherwise passes them to the private
 * constructor. inflate adds the layout's children to a required parent and binds that parent, so
 * getRoot then returns the parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewTimeCountDownWowTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView discountDay;

    @NonNull
    public final TextView percentage;

    @NonNull
    public final LinearLayout percentageLayout;

    @NonNull
    public final ImageView prefixIcon;

    @NonNull
    public final TextView prefixTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView suffixTitle;

    /**
     * Resolved from the id time_h_m_s, a single TextView holding the whole time.
     */
    @NonNull
    public final TextView timeHms;

    /**
     * Five parameters are TextViews, so a swapped argument order here or in bind would compile but
     * bind the wrong views.
     */
    private ProductDetailViewTimeCountDownWowTextBinding(@NonNull View rootView, @NonNull TextView discountDay,
            @NonNull TextView percentage, @NonNull LinearLayout percentageLayout, @NonNull ImageView prefixIcon,
            @NonNull TextView prefixTitle, @NonNull ProgressBar progressBar, @NonNull TextView suffixTitle,
            @NonNull TextView timeHms) {
        this.rootView = rootView;
        this.discountDay = discountDay;
        this.percentage = percentage;
        this.percentageLayout = percentageLayout;
        this.prefixIcon = prefixIcon;
        this.prefixTitle = prefixTitle;
        this.progressBar = progressBar;
        this.suffixTitle = suffixTitle;
        this.timeHms = timeHms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewTimeCountDownWowTextBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Only a failed lookup leaves this block without returning, and id then names that view.
        // If both percentage and progress_bar are absent, the message names percentage, because it
        // is checked first.
        missingId: {
            id = R.id.discount_day;
            // The generic return is cast to the declared type, so a view of another class at this
            // id throws ClassCastException rather than the missing-view error.
            TextView discountDay = ViewBindings.findChildViewById(rootView, id);
            if (discountDay == null) {
                break missingId;
            }

            id = R.id.percentage;
            TextView percentage = ViewBindings.findChildViewById(rootView, id);
            if (percentage == null) {
                break missingId;
            }

            id = R.id.percentage_layout;
            LinearLayout percentageLayout = ViewBindings.findChildViewById(rootView, id);
            if (percentageLayout == null) {
                break missingId;
            }

            id = R.id.prefix_icon;
            ImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
            if (prefixIcon == null) {
                break missingId;
            }

            id = R.id.prefix_title;
            TextView prefixTitle = ViewBindings.findChildViewById(rootView, id);
            if (prefixTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.suffix_title;
            TextView suffixTitle = ViewBindings.findChildViewById(rootView, id);
            if (suffixTitle == null) {
                break missingId;
            }

            id = R.id.time_h_m_s;
            TextView timeHms = ViewBindings.findChildViewById(rootView, id);
            if (timeHms == null) {
                break missingId;
            }

            return new ProductDetailViewTimeCountDownWowTextBinding(rootView, discountDay, percentage,
                    percentageLayout, prefixIcon, prefixTitle, progressBar, suffixTitle, timeHms);
        }
        // Converts the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never gets a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewTimeCountDownWowTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected before inflation, because bind needs a root to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Passing a non-null parent attaches the inflated children to it, so repeated calls add
        // repeated children.
        inflater.inflate(R.layout.product_detail_view_time_count_down_wow_text, parent);
        // The parent, not a new view, becomes the binding's root.
        return bind(parent);
    }
}
