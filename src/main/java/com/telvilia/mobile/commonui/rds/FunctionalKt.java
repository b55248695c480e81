/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.commonui.rds;

public final class FunctionalKt {
}
