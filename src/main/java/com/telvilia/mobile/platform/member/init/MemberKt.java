/*
 * Holds a Play Store market URI constant that points at a package details page.
 */
package com.telvilia.mobile.platform.member.init;

import org.jetbrains.annotations.NotNull;

public final class MemberKt {
   @NotNull
   public static final String PLAYSTORE_COUPANG = "market://details?id=com.telvilia.mobile";
}
