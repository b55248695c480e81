package com.telvilia.mobile.common.util;

/**
 * Empty final class with no members.
 */
public final class BooleanExtensionsKt {
}
