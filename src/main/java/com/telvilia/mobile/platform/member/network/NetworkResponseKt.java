/*
 * Empty holder class with no fields or methods, so it keeps no state.
 */
package com.telvilia.mobile.platform.member.network;

public final class NetworkResponseKt {
}
