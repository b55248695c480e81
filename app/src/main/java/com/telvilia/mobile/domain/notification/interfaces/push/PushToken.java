/*
 * Supplies a registration id string; callers must handle a null return.
 */
package com.telvilia.mobile.domain.notification.interfaces.push;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("unused")
public interface PushToken {
    @Nullable
    String getGCMRegisterId();
}
