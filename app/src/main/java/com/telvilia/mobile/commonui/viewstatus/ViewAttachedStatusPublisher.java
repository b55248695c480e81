/*
 * Contract for pushing a new, non-null ViewAttachedStatus into the implementer.
 */
package com.telvilia.mobile.commonui.viewstatus;

import org.jetbrains.annotations.NotNull;

public interface ViewAttachedStatusPublisher {
    void updateViewAttachedStatus(@NotNull ViewAttachedStatus viewAttachedStatus);
}
