/*
 * Connects a CreditCardView to its inflated layout. For each of five ids it finds the required
 * child, casts it into the matching field on the target and installs a debouncing click listener
 * that forwards to onViewClicked. Its own reference to each child lets unbind detach those
 * listeners after the target's fields are cleared. unbind works once; a second call finds target
 * null and throws.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class CreditCardView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the record that bindings were already cleared.
     */
    private CreditCardView target;
    /**
     * Kept apart from the target's fields so unbind can still remove the listener after those
     * fields are nulled.
     */
    private View discountView;
    private View discountIconView;
    private View installmentView;
    private View installmentIconView;
    private View badgeView;

    public CreditCardView_ViewBinding(final CreditCardView target, View source) {
        this.target = target;
        // findRequiredView fails when source has no child with this id, and the description string
        // ends up in that failure's message.
        View view = Utils.findRequiredView(source, R.id.info, "field 'discount' and method 'onViewClicked'");
        // castView fails if the child is not a TextView, naming the field in the error.
        target.discount = Utils.castView(view, R.id.info, "field 'discount'", TextView.class);
        this.discountView = view;
        // DebouncingOnClickListener drops a click that comes right after one it has just handled,
        // so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The same find, cast, store and listen steps repeat for the discount button, the
        // installment row and its button.
        view = Utils.findRequiredView(source, R.id.info_icon, "field 'discountIcon' and method 'onViewClicked'");
        target.discountIcon = Utils.castView(view, R.id.info_icon, "field 'discountIcon'", Button.class);
        this.discountIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.installment, "field 'installment' and method 'onViewClicked'");
        target.installment = Utils.castView(view, R.id.installment, "field 'installment'", TextView.class);
        this.installmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.installment_icon, "field 'installmentIcon' and method 'onViewClicked'");
        target.installmentIcon = Utils.castView(view, R.id.installment_icon, "field 'installmentIcon'", Button.class);
        this.installmentIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The badge gets a listener as well, so tapping the icon also reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.icon, "field 'badge' and method 'onViewClicked'");
        target.badge = Utils.castView(view, R.id.icon, "field 'badge'", ImageView.class);
        this.badgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CreditCardView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before anything else, so a repeated unbind reaches the exception above
            // instead of nulled fields.
            this.target = null;
            target.discount = null;
            target.discountIcon = null;
            target.installment = null;
            target.installmentIcon = null;
            target.badge = null;
            // Removing each listener stops the child views from holding a callback into the
            // target.
            this.discountView.setOnClickListener(null);
            this.discountView = null;
            this.discountIconView.setOnClickListener(null);
            this.discountIconView = null;
            this.installmentView.setOnClickListener(null);
            this.installmentView = null;
            this.installmentIconView.setOnClickListener(null);
            this.installmentIconView = null;
            this.badgeView.setOnClickListener(null);
            this.badgeView = null;
        }
    }
}
