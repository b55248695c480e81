/*
 * Exposes an optional click listener and an optional event sender; either may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.event;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;

public interface ViewEventSenderHolder {
    @Nullable
    ViewInnerItemListener.ClickListener getClickListener();

    @Nullable
    ViewEventSender getEventSender();
}
