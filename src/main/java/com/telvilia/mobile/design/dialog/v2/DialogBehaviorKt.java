/*
 * THEME_UNDEFINE is zero, which Android never assigns as a resource ID.
 */
package com.telvilia.mobile.design.dialog.v2;

public final class DialogBehaviorKt {

  public static final int THEME_UNDEFINE = 0;
}
