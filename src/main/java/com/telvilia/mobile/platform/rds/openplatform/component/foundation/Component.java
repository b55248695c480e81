/*
 * Contract for a component whose state, of a ComponentState subtype, can be read and replaced, and
 * may be null.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import org.jetbrains.annotations.Nullable;

public interface Component<State extends ComponentState> {
    @Nullable
    State getState();
    void setState(@Nullable State state);
}
