/*
 * Declares how an execute type is derived from the install, previous and current version strings;
 * DefaultImpls has no members.
 */
package com.telvilia.mobile.common.appexecutetype;

import org.jetbrains.annotations.NotNull;

public interface AppExecuteTypeAnalyzer {
    @NotNull
    AppExecuteType analyzeExecuteType(@NotNull String installVersion, @NotNull String previousVersion, @NotNull String currentVersion);

    final class DefaultImpls {
    }
}
