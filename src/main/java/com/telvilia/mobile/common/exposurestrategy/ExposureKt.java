/*
 * Declares a final class with no members.
 */
package com.telvilia.mobile.common.exposurestrategy;

public final class ExposureKt {
}
