/*
 * Declares a no-argument check that always yields a non-null execute type.
 */
package com.telvilia.mobile.common.appexecutetype;

import org.jetbrains.annotations.NotNull;

public interface AppExecuteTypeChecker {

    @NotNull
    AppExecuteType checkAppExecuteType();
}
