/*
 * Header types for the wish list, with a single constant. getEntries exposes the constants as
 * Kotlin EnumEntries.
 */
package com.telvilia.mobile.domain.wish.view.viewholder;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum WishListHeaderType {
	RLUX_TOTAL_COUNT;

	@NotNull
	public static EnumEntries<WishListHeaderType> getEntries() {
		return entries;
	}

	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
}
