/*
 * Stateless singleton action type. The private constructor means the static block creates the only
 * instance, which callers reach through INSTANCE.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation;

import org.jetbrains.annotations.NotNull;

public final class EmptyAction implements ActionType {

    public static final @NotNull EmptyAction INSTANCE;

    private EmptyAction() {
    }

    static {
        EmptyAction instance = new EmptyAction();
        INSTANCE = instance;
    }
}
