/*
 * Empty final class with no members, state or behavior.
 */
package com.telvilia.mobile.domain.home.data.sharedpref;

public final class GuideSharedPreferenceImplKt {
}
