/*
 * Supplies a newly generated pcid string that is declared never null.
 */
package com.telvilia.mobile.common.account;

import org.jetbrains.annotations.NotNull;

public interface PcidProvider {
    @NotNull
    String generatePcid();
}
