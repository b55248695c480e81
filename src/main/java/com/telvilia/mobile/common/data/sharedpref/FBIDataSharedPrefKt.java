/*
 * Empty final class; the lint suppression is attached to it, but it declares nothing.
 */
package com.telvilia.mobile.common.data.sharedpref;

import android.annotation.SuppressLint;

@SuppressLint("CoupangRestrictedPackage")
public final class FBIDataSharedPrefKt {
}
