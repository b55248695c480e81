/*
 * Lists the five places a pinnable element can sit: NONE or one of four corners. @Keep keeps the
 * constant names through code shrinking, and getEntries exposes them in declaration order.
 */
package com.telvilia.mobile.commonui.rds.productunit.pinnablelayout;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Declaration order matters here, because getEntries and values() both return the constants in
 * that order.
 */
@Keep
public enum PinnablePosition {
	NONE,
	TOP_START,
	BOTTOM_START,
	TOP_END,
	BOTTOM_END;

	/**
	 * Built once from values(), so every getEntries call shares this one list.
	 */
	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries<PinnablePosition> getEntries() {
		return $ENTRIES;
	}
}
