/*
 * Boolean test on a VisibleItemInfo, returned through onAction.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable;

import org.jetbrains.annotations.NotNull;

public interface VisibleItemFilter {

    boolean onAction(@NotNull VisibleItemInfo item);
}
