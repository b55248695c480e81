/*
 * Empty final class with no members or behavior to call.
 */
package com.telvilia.mobile.foundation.arch;

public final class MapperKt {
}
