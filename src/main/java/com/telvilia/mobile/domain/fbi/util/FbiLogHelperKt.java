/*
 * Declares an empty final class with no members or behavior.
 */
package com.telvilia.mobile.domain.fbi.util;

public final class FbiLogHelperKt {
}
