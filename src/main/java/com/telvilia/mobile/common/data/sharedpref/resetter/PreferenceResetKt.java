/*
 * Declares an empty final class with no fields or methods.
 */
package com.telvilia.mobile.common.data.sharedpref.resetter;

public final class PreferenceResetKt {}
