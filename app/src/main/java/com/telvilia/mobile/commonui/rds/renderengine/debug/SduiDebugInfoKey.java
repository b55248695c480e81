/*
 * Names the fields of a debug readout for a server-driven widget, with each constant carrying the
 * label text that getValue returns.
 */
package com.telvilia.mobile.commonui.rds.renderengine.debug;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SduiDebugInfoKey {
	WIDGET_ID("widgetId"),
	/**
	 * The label contains a space, unlike the other camelCase labels, so code matching on labels
	 * must use getValue rather than build the string.
	 */
	LAYOUT_TEMPLATE_ID("layout templateId"),
	DATA_KEY("dataKey"),
	VIEW_TYPE("viewType"),
	DATA_BINDER_CLASS("dataBinder"),
	VIEW_HOLDER_CLASS("viewHolder"),
	CONTENT_DESCRIPTION("contentDescription");

	private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	private final String value;

	@NotNull
	public static EnumEntries<SduiDebugInfoKey> getEntries() {
		return $ENTRIES;
	}

	/**
	 * Stores the label as given; constant names and labels are separate, so renaming a constant
	 * leaves its label unchanged.
	 */
	SduiDebugInfoKey(String value) {
		this.value = value;
	}

	@NotNull
	public final String getValue() {
		return this.value;
	}
}
