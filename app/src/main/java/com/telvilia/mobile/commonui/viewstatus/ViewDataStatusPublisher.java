/*
 * Contract for pushing a new, non-null ViewDataStatus into the implementer.
 */
package com.telvilia.mobile.commonui.viewstatus;

import org.jetbrains.annotations.NotNull;

public interface ViewDataStatusPublisher {
    void updateViewDataStatus(@NotNull ViewDataStatus viewDataStatus);
}
