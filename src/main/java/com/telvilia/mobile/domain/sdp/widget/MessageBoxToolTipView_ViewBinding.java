/*
 * Binds MessageBoxToolTipView's content holder, text view and close button from the inflated
 * layout, and clears them on unbind. The holder and text view are type-checked, while the close
 * button is looked up as a plain View. A missing ID throws with the field name in the message.
 */
package com.telvilia.mobile.domain.sdp.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class MessageBoxToolTipView_ViewBinding implements Unbinder {
    private MessageBoxToolTipView target;

    @UiThread
    public MessageBoxToolTipView_ViewBinding(MessageBoxToolTipView target, View source) {
        this.target = target;

        target.contentHolder = Utils.findRequiredViewAsType(source, R.id.tooltip_content_holder, "field 'contentHolder'", ViewGroup.class);
        target.toolTipContent = Utils.findRequiredViewAsType(source, R.id.tooltip_content, "field 'toolTipContent'", TextView.class);
        target.closeButton = Utils.findRequiredView(source, R.id.tooltip_close, "field 'closeButton'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a repeated unbind throw.
        MessageBoxToolTipView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.contentHolder = null;
        target.toolTipContent = null;
        target.closeButton = null;
    }
}
