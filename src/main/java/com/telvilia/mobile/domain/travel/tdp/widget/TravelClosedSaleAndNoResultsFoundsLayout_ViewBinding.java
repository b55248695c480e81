/*
 * Binds a TravelClosedSaleAndNoResultsFoundsLayout: it fills the loading, message, button and
 * failure fields from the layout and wires debounced clicks on the text button layout and the
 * retry button to onClickButton and onClickRetry. The retry button has no field in the target, so
 * this binding's retryButtonLayoutView is the only reference to it and is used to remove its
 * listener in unbind. Unbind runs once, clearing six target fields and both listeners.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public class TravelClosedSaleAndNoResultsFoundsLayout_ViewBinding implements Unbinder {
    private TravelClosedSaleAndNoResultsFoundsLayout target;

    private View buttonTextLayoutView;
    private View retryButtonLayoutView;

    @UiThread
    public TravelClosedSaleAndNoResultsFoundsLayout_ViewBinding(final TravelClosedSaleAndNoResultsFoundsLayout target, View source) {
        this.target = target;

        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", ViewGroup.class);
        target.messageLinkLayout = Utils.findRequiredViewAsType(source, R.id.message_link_layout, "field 'messageLinkLayout'", ViewGroup.class);
        target.messagesView = Utils.findRequiredViewAsType(source, R.id.messages_multi_list_of_text_attribute_list_view, "field 'messagesView'", TravelMultiListOfTextAttributeListView.class);
        target.buttonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'buttonText'", TravelTextView.class);
        // Looked up as a plain View and stored in the target as is; the same instance is also kept
        // here for unbinding.
        target.buttonTextLayout = Utils.findRequiredView(source, R.id.text_button_layout, "field 'buttonTextLayout' and method 'onClickButton'");
        buttonTextLayoutView = target.buttonTextLayout;
        buttonTextLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButton();
            }
        });
        target.failLayout = Utils.findRequiredViewAsType(source, R.id.fail_layout, "field 'failLayout'", ViewGroup.class);
        // The description names only the method, since no target field receives this view.
        retryButtonLayoutView = Utils.findRequiredView(source, R.id.retry_button_layout, "method 'onClickRetry'");
        retryButtonLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRetry();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelClosedSaleAndNoResultsFoundsLayout target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingLayout = null;
        target.messageLinkLayout = null;
        target.messagesView = null;
        target.buttonText = null;
        target.buttonTextLayout = null;
        target.failLayout = null;

        // Listeners are removed through the saved views, which stay valid after the target fields
        // above have been nulled.
        buttonTextLayoutView.setOnClickListener(null);
        buttonTextLayoutView = null;
        retryButtonLayoutView.setOnClickListener(null);
        retryButtonLayoutView = null;
    }
}
