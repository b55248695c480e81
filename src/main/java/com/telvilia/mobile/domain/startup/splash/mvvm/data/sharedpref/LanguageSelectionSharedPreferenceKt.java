/*
 * Declares an empty final class with no fields or methods in the shared-preference package.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.data.sharedpref;

public final class LanguageSelectionSharedPreferenceKt {
}
