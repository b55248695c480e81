package com.alvotia.internal;

public final class DefaultSettings extends LabeledValue {
	public static final DefaultSettings INSTANCE = new DefaultSettings();

	public DefaultSettings() {
		// The label is read from LazyStrings.defaultName each time one is constructed.
		super((String) LazyStrings.defaultName.getValue(), "");
	}
}
