/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.rds.extension.richtext;

public final class BadgeSpanProcessorKt {}
