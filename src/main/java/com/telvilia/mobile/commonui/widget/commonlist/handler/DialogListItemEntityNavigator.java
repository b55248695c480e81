/*
 * Dialog controller that lands from a non-null list item entity and its view, and also reports
 * whether the dialog is showing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import android.view.View;

import com.telvilia.mobile.common.dto.ListItemEntity;

import org.jetbrains.annotations.NotNull;

public interface DialogListItemEntityNavigator extends DialogController {
    void landing(@NotNull ListItemEntity entity, @NotNull View view);
}
