/*
 * A single shared Throwable meaning no unfinished intent query exists; the private constructor
 * keeps INSTANCE as the only instance.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import org.jetbrains.annotations.NotNull;

public final class NoUnfinishedIntentQuery extends Throwable {
    @NotNull
    public static final NoUnfinishedIntentQuery INSTANCE = new NoUnfinishedIntentQuery();

    private NoUnfinishedIntentQuery() {
        super("No Unfinished Intent Query");
    }
}
