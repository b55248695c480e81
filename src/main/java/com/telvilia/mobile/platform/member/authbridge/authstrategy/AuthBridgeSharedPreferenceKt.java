/*
 * Empty final class with no fields or methods.
 */
package com.telvilia.mobile.platform.member.authbridge.authstrategy;

public final class AuthBridgeSharedPreferenceKt {
}
