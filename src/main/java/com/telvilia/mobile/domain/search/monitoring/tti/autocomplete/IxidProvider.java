/*
 * Contract for supplying the ixid string, which is declared never null.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete;

import org.jetbrains.annotations.NotNull;

public interface IxidProvider {

    @NotNull
    String getIxid();

}
