/*
 * Declares an empty final class that has no fields or methods.
 */
package com.telvilia.mobile.common.account;

public final class PcidProviderKt {
}
