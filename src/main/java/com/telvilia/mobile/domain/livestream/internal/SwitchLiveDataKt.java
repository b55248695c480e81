/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.domain.livestream.internal;

public final class SwitchLiveDataKt {
}
