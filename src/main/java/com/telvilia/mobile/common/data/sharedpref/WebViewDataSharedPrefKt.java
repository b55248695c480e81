/*
 * Empty holder class; its annotation only suppresses one named lint check.
 */
package com.telvilia.mobile.common.data.sharedpref;

import android.annotation.SuppressLint;

@SuppressLint("CoupangRestrictedPackage")
public final class WebViewDataSharedPrefKt {
}
