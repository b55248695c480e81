/*
 * Contract for pushing a non-null Action into a handler.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import org.jetbrains.annotations.NotNull;

public interface TriggerableActionHandler {
    void triggerAction(@NotNull Action action);
}
