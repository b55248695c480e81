/*
 * Supplies an EntityWrapper of DummyEntity built with null, null, 3, null.
 */
package com.telvilia.mobile.common.dto;

public final class DefaultEntityWrapper extends EntityWrapper<DummyEntity> {
    public DefaultEntityWrapper() {
        super(null, null, 3, null);
    }
}
