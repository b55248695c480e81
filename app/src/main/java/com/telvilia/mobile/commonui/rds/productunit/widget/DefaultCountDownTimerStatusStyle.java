/*
 * Maps each countdown timer state to its look: a background color resource, a text color resource,
 * and optional full and short format string resources. Callers read a constant's four getters to
 * style the timer for that state. A null format means the state has no text template.
 */
package com.telvilia.mobile.commonui.rds.productunit.widget;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.telvilia.mobile.commonui.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum DefaultCountDownTimerStatusStyle {
	/**
	 * BEFORE_OPENING is the only state with null for both formats, so callers must handle a
	 * missing template before resolving a string.
	 */
	BEFORE_OPENING(R.color.rds_bluegray_100, R.color.rds_bluegray_700, null, null),
	NORMAL(R.color.rds_bluegray_100, R.color.rds_bluegray_900, Integer.valueOf(R.string.product_unit_countdown_normal_format), Integer.valueOf(R.string.product_unit_countdown_normal_short_format)),
	/**
	 * URGENT and EXPIRED pass the same resource for both format and shortFormat, so the short
	 * layout shows the same text as the full one.
	 */
	URGENT(R.color.rds_red_50, R.color.rds_red_600, Integer.valueOf(R.string.product_unit_countdown_urgent_format), Integer.valueOf(R.string.product_unit_countdown_urgent_format)),
	EXPIRED(R.color.rds_bluegray_100, R.color.rds_bluegray_700, Integer.valueOf(R.string.product_unit_countdown_expired), Integer.valueOf(R.string.product_unit_countdown_expired));

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
	private final int backgroundColor;

	@Nullable
	private final Integer format;

	@Nullable
	private final Integer shortFormat;
	private final int textColor;

	@NotNull
	public static EnumEntries<DefaultCountDownTimerStatusStyle> getEntries() {
		return $ENTRIES;
	}

	/**
	 * The arguments run background, text, format, short format, which is not the order the fields
	 * are declared in; keep this order when adding constants.
	 */
	DefaultCountDownTimerStatusStyle(@ColorRes int backgroundColor, @ColorRes int textColor, @StringRes Integer format, @StringRes Integer shortFormat) {
		this.backgroundColor = backgroundColor;
		this.textColor = textColor;
		this.format = format;
		this.shortFormat = shortFormat;
	}

	public final int getBackgroundColor() {
		return this.backgroundColor;
	}

	@Nullable
	public final Integer getFormat() {
		return this.format;
	}

	@Nullable
	public final Integer getShortFormat() {
		return this.shortFormat;
	}

	public final int getTextColor() {
		return this.textColor;
	}
}
