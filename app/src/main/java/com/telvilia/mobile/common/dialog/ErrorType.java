/*
 * Names six error categories, each carrying a fixed severity rank and a short English label.
 * Severities run from 6 at the first constant down to 1 at the last, so declaration order and
 * severity order agree.
 */
package com.telvilia.mobile.common.dialog;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ErrorType {
    CRITICAL_CRASH(6, "Code/Stacktrace Leak"),
    DATA_LEAK(5, "JSON/HTML Leak"),
    FORMAT_ERROR(4, "Unformatted String"),
    NETWORK_ERROR(3, "HTTP/API Error"),
    KEYWORD_MATCH(2, "Business Error Keyword"),
    UNKNOWN_CODE(1, "Error Code");

    /**
     * Built once at class load from values(), so getEntries hands out one shared list instead of a
     * fresh array per call.
     */
    private static final EnumEntries<ErrorType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    @NotNull
    private final String description;
    private final int severity;

    @NotNull
    public static EnumEntries<ErrorType> getEntries() {
        return $ENTRIES;
    }

    ErrorType(int severity, String description) {
        this.severity = severity;
        this.description = description;
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    public final int getSeverity() {
        return this.severity;
    }
}
