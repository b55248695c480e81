/*
 * Store contract: insert returns a success flag, and iterator(int) yields UEUnitStore units.
 */
package com.telvilia.mobile.domain.advertising.logger.store;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface UEStore {
    boolean insert(@NotNull UEStoreItem uEStoreItem);

    @NotNull
    Iterator<UEUnitStore> iterator(int i);

    final class DefaultImpls {}
}
