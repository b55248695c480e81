/*
 * Binds a rental-car notice dialog. The list and title views are assigned to fragment fields, and
 * the root layout and close button get debounced listeners that call onDismissViewsClicked with
 * the clicked view. The list is bound only as a field, so item clicks are not routed to the
 * fragment. unbind clears both fields and both listeners, and a second call throws.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;
import com.telvilia.mobile.domain.travel.R;

public class TravelRentalCarNoticeDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, which uses that null as the already-cleared marker.
     */
    private TravelRentalCarNoticeDialogFragment target;
    private View layoutRoot;
    private View closeButton;

    @UiThread
    public TravelRentalCarNoticeDialogFragment_ViewBinding(final TravelRentalCarNoticeDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has the wrong class, so a
        // wrong layout fails at bind time.
        target.contentListView = Utils.findRequiredViewAsType(source, R.id.content_list, "field 'contentListView'", LimitHeightListView.class);
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        // The handler receives the clicked view, so the fragment can tell a tap on the root layout
        // from a tap on the close button.
        view = Utils.findRequiredView(source, R.id.layout_root, "method 'onDismissViewsClicked'");
        this.layoutRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissViewsClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_button, "method 'onDismissViewsClicked'");
        this.closeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDismissViewsClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelRentalCarNoticeDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.contentListView = null;
            target.titleTextView = null;
            // Removing the listeners stops the views from holding the fragment through the
            // anonymous listeners.
            this.layoutRoot.setOnClickListener(null);
            this.layoutRoot = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
    }
}
