/*
 * Connects a sort dialog fragment's views to its fields and click handlers. The constructor looks
 * up required views under the given root and assigns the list and title fields. It then attaches
 * an item-click listener to the list, plus debounced click listeners to the root layout and the
 * close button. unbind is meant to run once after construction: it detaches each of those
 * listeners and nulls each field, so the views no longer reach the fragment through them.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;
import com.telvilia.mobile.domain.travel.R;

public class TravelBookingSortDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats null here as the sign that the
     * bindings were already cleared.
     */
    private TravelBookingSortDialogFragment target;
    /**
     * Kept only so unbind can remove the item-click listener; the fragment's own contentListView
     * field is cleared separately.
     */
    private View contentList;
    private View layoutRoot;
    private View closeButton;

    @UiThread
    public TravelBookingSortDialogFragment_ViewBinding(final TravelBookingSortDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, so a layout without this
        // list fails at bind time rather than later through a null field; the description string
        // only feeds that error message.
        view = Utils.findRequiredView(source, R.id.content_list, "field 'contentListView' and method 'onContentListItemClicked'");
        target.contentListView = Utils.castView(view, R.id.content_list, "field 'contentListView'", LimitHeightListView.class);
        this.contentList = view;
        ((AdapterView) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                target.onContentListItemClicked(p0, p1, p2, p3);
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleTextView'", TextView.class);
        // The root layout and the close button share one handler, which receives the clicked view
        // so it can tell them apart.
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
        TravelBookingSortDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing target first makes any later unbind call throw.
            this.target = null;
            target.contentListView = null;
            target.titleTextView = null;
            ((AdapterView) this.contentList).setOnItemClickListener(null);
            this.contentList = null;
            this.layoutRoot.setOnClickListener(null);
            this.layoutRoot = null;
            this.closeButton.setOnClickListener(null);
            this.closeButton = null;
        }
    }
}
