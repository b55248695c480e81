package com.alvotia.internal;

public final class NamedFlagPairBinding implements Pid {
	public final String key;

	public final FlagPair value;

	public NamedFlagPairBinding(String key, FlagPair eventHandler) {
		this.key = key;
		this.value = eventHandler;
	}

	@Override
	public final String getKey() {
		return key;
	}

	@Override
	public final Object getValue() {
		return value;
	}

	/**
	 * Writes the bound value into objectHolder, replacing any earlier value there.
	 */
	@Override
	public final void apply(SignalPayload signalList) {
		signalList.objectHolder = value;
	}
}
