/*
 * Empty final class with no members or behaviour.
 */
package com.telvilia.mobile.common.module;

public final class FallbackableDataSourceKt {
}
