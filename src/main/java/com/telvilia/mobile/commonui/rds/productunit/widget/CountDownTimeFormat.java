/*
 * Holds the brace-wrapped placeholder tokens for days, hours, minutes and seconds in a countdown
 * template string.
 */
package com.telvilia.mobile.commonui.rds.productunit.widget;

import org.jetbrains.annotations.NotNull;

public final class CountDownTimeFormat {

	@NotNull
	public static final CountDownTimeFormat INSTANCE = new CountDownTimeFormat();

	/**
	 * Unlike the other three tokens, this constant's name is not all capitals; code must refer to
	 * it as Days.
	 */
	@NotNull
	public static final String Days = "{D}";

	@NotNull
	public static final String HOURS = "{HH}";

	@NotNull
	public static final String MINUTES = "{mm}";

	@NotNull
	public static final String SECONDS = "{ss}";

	private CountDownTimeFormat() {
	}
}
