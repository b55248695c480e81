/*
 * String constants naming logged search events; SEARCH_HOME holds the same "searchHome" string as
 * DomainName.SEARCH_HOME.
 */
package com.telvilia.mobile.domain.search.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class EventName {
    @NotNull
    public static final String SEARCH_HOME = "searchHome";
    @NotNull
    public static final String SRP = "srp";
    @NotNull
    public static final String PRODUCT = "product";
    @NotNull
    public static final EventName INSTANCE = new EventName();

    private EventName() {
    }
}
