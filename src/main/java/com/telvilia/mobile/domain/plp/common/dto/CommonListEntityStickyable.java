/*
 * Contract for a one-way flag marking a list item's sticky view as initialized.
 */
package com.telvilia.mobile.domain.plp.common.dto;

public interface CommonListEntityStickyable {
    boolean isStickyInitialized();

    void setStickyInitialized();
}
