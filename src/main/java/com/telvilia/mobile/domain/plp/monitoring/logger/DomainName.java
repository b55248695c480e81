/*
 * Holds the domain label constant for PLP monitoring; the private constructor leaves INSTANCE as
 * the only object.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger;

import org.jetbrains.annotations.NotNull;

public final class DomainName {
    @NotNull
    public static final DomainName INSTANCE = new DomainName();

    @NotNull
    public static final String PLP = "plp";

    private DomainName() {

    }
}
