/*
 * Declares an empty final class that has no members.
 */
package com.telvilia.mobile.design.util.extension;

public final class ArrayExtensionKt {
}
