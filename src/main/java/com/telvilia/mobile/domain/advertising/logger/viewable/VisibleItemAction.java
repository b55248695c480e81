/*
 * Callback run on a VisibleItemInfo; this is the action type that weakDelay accepts.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import org.jetbrains.annotations.NotNull;

public interface VisibleItemAction {

    void onAction(@NotNull VisibleItemInfo item);
}
