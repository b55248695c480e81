/*
 * Final holder class with no members, so it offers nothing to call.
 */
package com.telvilia.mobile.domain.mycoupang.data.sharedpref;

public final class MyCoupangSharedPreferenceKt {
}
