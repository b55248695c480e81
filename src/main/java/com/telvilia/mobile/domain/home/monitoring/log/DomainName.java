/*
 * Holds a domain-name string constant for logging; the private constructor and static block leave
 * one eagerly created INSTANCE.
 */
package com.telvilia.mobile.domain.home.monitoring.log;

import org.jetbrains.annotations.NotNull;

public final class DomainName {
    @NotNull
    public static final DomainName INSTANCE;

    @NotNull
    public static final String GATEWAY = "gateway";

    private DomainName() {
    }

    static {
        DomainName instance = new DomainName();
        INSTANCE = instance;
    }
}
