/*
 * Holds a constant used to mark a customer address id as invalid.
 */
package com.telvilia.mobile.domain.address.common.dto;

import org.jetbrains.annotations.NotNull;

public final class AddressKt {

    @NotNull
    public static final String INVALID_CUSTOMER_ADDRESS_ID = "";
}
