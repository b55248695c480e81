/*
 * Empty final class in the toggle header package, with no members at all.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader;

public final class ToggleHeaderStyleKt {}
