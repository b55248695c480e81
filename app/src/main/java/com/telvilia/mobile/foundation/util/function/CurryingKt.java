/*
 * Declares a final class with no members.
 */
package com.telvilia.mobile.foundation.util.function;

public final class CurryingKt {

}
