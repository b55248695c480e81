/*
 * Wires an ItemListHeaderView to its layout: the constructor looks up five views, stores them in
 * the target's fields and attaches debounced click listeners to the date row and the adult/child
 * text, which call back into the target. The two clickable views are also kept in this binding's
 * own fields so unbind can remove their listeners after clearing the target's references. Unbind
 * may run only once.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class ItemListHeaderView_ViewBinding implements Unbinder {
    private ItemListHeaderView target;

    private View calendarDateLayoutView;
    private View adultChildTextView;

    @UiThread
    public ItemListHeaderView_ViewBinding(final ItemListHeaderView target, View source) {
        this.target = target;

        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
        View view;
        // The view is fetched once and used both for the field and for the click listener; the
        // description names both, so a missing id reports which field and method needed it.
        view = Utils.findRequiredView(source, R.id.calendar_date_layout, "field 'calendarDateLayout' and method 'onClickDateTime'");
        target.calendarDateLayout = Utils.castView(view, R.id.calendar_date_layout, "field 'calendarDateLayout'", LinearLayout.class);
        calendarDateLayoutView = view;
        // The debouncing listener drops a repeat click that arrives before it resets, so a fast
        // double tap reaches onClickDateTime once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDateTime();
            }
        });
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.dateArrowImage = Utils.findRequiredViewAsType(source, R.id.date_arrow_image, "field 'dateArrowImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.adult_child_text, "field 'adultChildText' and method 'onClickAdultChild'");
        target.adultChildText = Utils.castView(view, R.id.adult_child_text, "field 'adultChildText'", TextView.class);
        adultChildTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAdultChild();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ItemListHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layout = null;
        target.calendarDateLayout = null;
        target.dateText = null;
        target.dateArrowImage = null;
        target.adultChildText = null;

        // Listeners are detached through the saved views rather than the target, whose fields were
        // already nulled above.
        calendarDateLayoutView.setOnClickListener(null);
        calendarDateLayoutView = null;
        adultChildTextView.setOnClickListener(null);
        adultChildTextView = null;
    }
}
