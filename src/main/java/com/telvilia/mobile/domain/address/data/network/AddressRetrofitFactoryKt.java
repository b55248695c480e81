/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.address.data.network;

public final class AddressRetrofitFactoryKt {}
