/*
 * Exposes a pcid that may be absent, so callers must handle null.
 */
package com.telvilia.mobile.common.account;

import org.jetbrains.annotations.Nullable;

public interface SharedPcidProvider {
    @Nullable
    String getPcid();
}
