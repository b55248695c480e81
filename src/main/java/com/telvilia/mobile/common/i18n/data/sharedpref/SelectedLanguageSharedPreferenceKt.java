/*
 * Declares an empty holder class with no fields or methods.
 */
package com.telvilia.mobile.common.i18n.data.sharedpref;

public final class SelectedLanguageSharedPreferenceKt {
}
