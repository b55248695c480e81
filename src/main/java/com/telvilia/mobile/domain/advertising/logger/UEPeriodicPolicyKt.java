/*
 * An empty public final class that declares no fields or methods.
 */
package com.telvilia.mobile.domain.advertising.logger;

public final class UEPeriodicPolicyKt {
}
