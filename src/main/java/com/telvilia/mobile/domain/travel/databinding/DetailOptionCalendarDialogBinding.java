/*
 * Gives typed, final access to the FrameLayout root and the views of layout
 * detail_option_calendar_dialog. inflate delegates to inflateAndAttach with no parent.
 * inflateAndAttach builds the tree, optionally adds it to a parent, and passes the root to bind.
 * bind finds ten children by id in a fixed order. It takes rootFrame from the root itself rather
 * than by id, and throws an exception naming the first id it could not find.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.widget.calendar.legacy.CalendarView;

public final class DetailOptionCalendarDialogBinding implements ViewBinding {
    /**
     * The root passed to bind and returned by getRoot. It is the same object as the public
     * rootFrame field.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView btnText;

    /**
     * Declared as the CalendarView imported from the legacy calendar package, not the platform
     * widget. The lookup result is cast to that class.
     */
    @NonNull
    public final CalendarView calendar;

    @NonNull
    public final RelativeLayout calendarBottomLayout;

    @NonNull
    public final TextView discountedPriceRangeText;

    @NonNull
    public final TextView infoPriceRangeCloseSoldOutText;

    @NonNull
    public final RelativeLayout infoPriceRangeLayout;

    @NonNull
    public final TextView infoPriceRangeRemainCountText;

    /**
     * Not a separate child view. bind assigns it by casting the root, so rootFrame and getRoot()
     * always refer to one object.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final LinearLayout priceRangeLayout;

    @NonNull
    public final TextView priceRangeText;

    @NonNull
    public final LinearLayout selectionBtn;

    /**
     * Private, so instances come only from bind. bind fills every argument after its null check,
     * and passes the cast root twice.
     */
    private DetailOptionCalendarDialogBinding(@NonNull FrameLayout rootView,
            @NonNull TextView btnText, @NonNull CalendarView calendar,
            @NonNull RelativeLayout calendarBottomLayout, @NonNull TextView discountedPriceRangeText,
            @NonNull TextView infoPriceRangeCloseSoldOutText,
            @NonNull RelativeLayout infoPriceRangeLayout,
            @NonNull TextView infoPriceRangeRemainCountText, @NonNull FrameLayout rootFrame,
            @NonNull LinearLayout priceRangeLayout, @NonNull TextView priceRangeText,
            @NonNull LinearLayout selectionBtn) {
        this.rootView = rootView;
        this.btnText = btnText;
        this.calendar = calendar;
        this.calendarBottomLayout = calendarBottomLayout;
        this.discountedPriceRangeText = discountedPriceRangeText;
        this.infoPriceRangeCloseSoldOutText = infoPriceRangeCloseSoldOutText;
        this.infoPriceRangeLayout = infoPriceRangeLayout;
        this.infoPriceRangeRemainCountText = infoPriceRangeRemainCountText;
        this.rootFrame = rootFrame;
        this.priceRangeLayout = priceRangeLayout;
        this.priceRangeText = priceRangeText;
        this.selectionBtn = selectionBtn;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * A convenience form that inflates detached with no parent, so the inflater has no parent to
     * derive layout parameters from.
     */
    @NonNull
    public static DetailOptionCalendarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * without a check.
     */
    @NonNull
    public static DetailOptionCalendarDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, so attaching stays under the control of the next lines. A
        // non-null parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.detail_option_calendar_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Ten children are fetched with ViewBindings.findChildViewById, which searches below rootView
     * and yields null for an absent id. The lookups stop at the first null, and rootFrame is taken
     * directly from the root.
     */
    @NonNull
    public static DetailOptionCalendarDialogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Any failed lookup breaks out to the shared error path, with id still holding the id it
        // searched for. For example, if price_range_text is absent, the first eight lookups
        // succeed, and the message names price_range_text.
        missingId: {
            // id is set before each lookup because, after a break, it is the only record of which
            // view was missing.
            id = R.id.btn_text;
            TextView btnText = ViewBindings.findChildViewById(rootView, id);
            if (btnText == null) {
                break missingId;
            }

            id = R.id.calendar;
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.calendar_bottom_layout;
            RelativeLayout calendarBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (calendarBottomLayout == null) {
                break missingId;
            }

            id = R.id.discounted_price_range_text;
            TextView discountedPriceRangeText = ViewBindings.findChildViewById(rootView, id);
            if (discountedPriceRangeText == null) {
                break missingId;
            }

            id = R.id.info_price_range_close_sold_out_text;
            TextView infoPriceRangeCloseSoldOutText = ViewBindings.findChildViewById(rootView, id);
            if (infoPriceRangeCloseSoldOutText == null) {
                break missingId;
            }

            id = R.id.info_price_range_layout;
            RelativeLayout infoPriceRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoPriceRangeLayout == null) {
                break missingId;
            }

            id = R.id.info_price_range_remain_count_text;
            TextView infoPriceRangeRemainCountText = ViewBindings.findChildViewById(rootView, id);
            if (infoPriceRangeRemainCountText == null) {
                break missingId;
            }

            // The cast sits between lookups. If the root is not a FrameLayout, a
            // ClassCastException is raised here, but only once the first seven lookups have
            // succeeded. A missing view among those seven is reported instead.
            FrameLayout rootFrame = (FrameLayout) rootView;

            id = R.id.price_range_layout;
            LinearLayout priceRangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceRangeLayout == null) {
                break missingId;
            }

            id = R.id.price_range_text;
            TextView priceRangeText = ViewBindings.findChildViewById(rootView, id);
            if (priceRangeText == null) {
                break missingId;
            }

            id = R.id.selection_btn;
            LinearLayout selectionBtn = ViewBindings.findChildViewById(rootView, id);
            if (selectionBtn == null) {
                break missingId;
            }

            // Repeats the cast, so the root and rootFrame are the same object.
            return new DetailOptionCalendarDialogBinding((FrameLayout) rootView, btnText, calendar,
                    calendarBottomLayout, discountedPriceRangeText, infoPriceRangeCloseSoldOutText,
                    infoPriceRangeLayout, infoPriceRangeRemainCountText, rootFrame, priceRangeLayout,
                    priceRangeText, selectionBtn);
        }
        // The numeric id becomes a full name, of the form package:id/name, for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break, so exactly one id is reported: the first missing view in
        // lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
