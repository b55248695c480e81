/*
 * Binds a layout of seventeen child views to typed, final fields: hour, minute and second texts
 * with their separator texts, a progress bar, a percentage block, prefix and suffix titles with
 * second variants, an icon and two linear layouts. bind is the only way to build an instance. It
 * looks up every child under one root in a fixed order, throws on the first one that is absent,
 * and otherwise hands all of them to the private constructor. inflate adds the layout's children
 * to a required parent and then binds that parent, so the parent becomes the root.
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

public final class ProductDetailViewTimeCountDownWowBlockBinding implements ViewBinding {
    /**
     * Holds whatever view bind received. After inflate this is the caller's parent, not a view
     * created here, so getRoot hands back a view the caller already owns.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView discountDay;

    @NonNull
    public final TextView discountDayNew;

    /**
     * Resolved from the id lyt_wow_message, which does not match the field name, so a rename on
     * either side needs checking against the other.
     */
    @NonNull
    public final LinearLayout wowMessageLayout;

    @NonNull
    public final TextView percentage;

    @NonNull
    public final LinearLayout percentageLayout;

    @NonNull
    public final ImageView prefixIcon;

    @NonNull
    public final TextView prefixTitle;

    @NonNull
    public final TextView prefixTitleNew;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView suffixTitle;

    @NonNull
    public final TextView suffixTitleNew;

    /**
     * Resolved from the id time_h_m_s_layout.
     */
    @NonNull
    public final LinearLayout timeHmsLayout;

    @NonNull
    public final TextView timeHour;

    @NonNull
    public final TextView timeMinute;

    @NonNull
    public final TextView timeSecond;

    @NonNull
    public final TextView timeSymbolHour;

    @NonNull
    public final TextView timeSymbolMinute;

    /**
     * Private, so instances come only from bind, which passes views it has already found to be
     * non-null. Most parameters share the TextView type, so swapping two arguments here or in
     * bind's call would still compile while binding the wrong views.
     */
    private ProductDetailViewTimeCountDownWowBlockBinding(@NonNull View rootView, @NonNull TextView discountDay,
            @NonNull TextView discountDayNew, @NonNull LinearLayout wowMessageLayout, @NonNull TextView percentage,
            @NonNull LinearLayout percentageLayout, @NonNull ImageView prefixIcon, @NonNull TextView prefixTitle,
            @NonNull TextView prefixTitleNew, @NonNull ProgressBar progressBar, @NonNull TextView suffixTitle,
            @NonNull TextView suffixTitleNew, @NonNull LinearLayout timeHmsLayout, @NonNull TextView timeHour,
            @NonNull TextView timeMinute, @NonNull TextView timeSecond, @NonNull TextView timeSymbolHour,
            @NonNull TextView timeSymbolMinute) {
        this.rootView = rootView;
        this.discountDay = discountDay;
        this.discountDayNew = discountDayNew;
        this.wowMessageLayout = wowMessageLayout;
        this.percentage = percentage;
        this.percentageLayout = percentageLayout;
        this.prefixIcon = prefixIcon;
        this.prefixTitle = prefixTitle;
        this.prefixTitleNew = prefixTitleNew;
        this.progressBar = progressBar;
        this.suffixTitle = suffixTitle;
        this.suffixTitleNew = suffixTitleNew;
        this.timeHmsLayout = timeHmsLayout;
        this.timeHour = timeHour;
        this.timeMinute = timeMinute;
        this.timeSecond = timeSecond;
        this.timeSymbolHour = timeSymbolHour;
        this.timeSymbolMinute = timeSymbolMinute;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductDetailViewTimeCountDownWowBlockBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block with id still holding the resource
        // that failed. The only normal exit is the return at the end, so code after the block runs
        // only on failure.
        missingId: {
            id = R.id.discount_day;
            // findChildViewById returns a generic type, so if the layout holds a view of a
            // different class at this id, this assignment throws ClassCastException instead of the
            // missing-view error. The same holds for every lookup below.
            TextView discountDay = ViewBindings.findChildViewById(rootView, id);
            if (discountDay == null) {
                break missingId;
            }

            id = R.id.discount_day_new;
            TextView discountDayNew = ViewBindings.findChildViewById(rootView, id);
            if (discountDayNew == null) {
                break missingId;
            }

            id = R.id.lyt_wow_message;
            LinearLayout wowMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (wowMessageLayout == null) {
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

            id = R.id.prefix_title_new;
            TextView prefixTitleNew = ViewBindings.findChildViewById(rootView, id);
            if (prefixTitleNew == null) {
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

            id = R.id.suffix_title_new;
            TextView suffixTitleNew = ViewBindings.findChildViewById(rootView, id);
            if (suffixTitleNew == null) {
                break missingId;
            }

            id = R.id.time_h_m_s_layout;
            LinearLayout timeHmsLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeHmsLayout == null) {
                break missingId;
            }

            id = R.id.time_hour;
            TextView timeHour = ViewBindings.findChildViewById(rootView, id);
            if (timeHour == null) {
                break missingId;
            }

            id = R.id.time_minute;
            TextView timeMinute = ViewBindings.findChildViewById(rootView, id);
            if (timeMinute == null) {
                break missingId;
            }

            id = R.id.time_second;
            TextView timeSecond = ViewBindings.findChildViewById(rootView, id);
            if (timeSecond == null) {
                break missingId;
            }

            id = R.id.time_symbol_hour;
            TextView timeSymbolHour = ViewBindings.findChildViewById(rootView, id);
            if (timeSymbolHour == null) {
                break missingId;
            }

            id = R.id.time_symbol_minute;
            TextView timeSymbolMinute = ViewBindings.findChildViewById(rootView, id);
            if (timeSymbolMinute == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view.
            return new ProductDetailViewTimeCountDownWowBlockBinding(rootView, discountDay, discountDayNew,
                    wowMessageLayout, percentage, percentageLayout, prefixIcon, prefixTitle, prefixTitleNew,
                    progressBar, suffixTitle, suffixTitleNew, timeHmsLayout, timeHour, timeMinute, timeSecond,
                    timeSymbolHour, timeSymbolMinute);
        }
        // getResourceName gives the full package:type/entry form. For example, an absent
        // time_second child produces a message ending in id/time_second.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly bound
        // object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductDetailViewTimeCountDownWowBlockBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here, before anything is inflated, with the bare message "parent".
        // Without a parent there would be no root for bind to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the two-argument inflate attaches the layout's children to parent.
        // Calling this twice on one parent therefore adds a second set of same-id children, and
        // which set bind finds then depends on child order.
        inflater.inflate(R.layout.product_detail_view_time_count_down_wow_block, parent);
        // Binding the parent rather than a new view means the lookups also cover any children
        // parent held before this call.
        return bind(parent);
    }
}
