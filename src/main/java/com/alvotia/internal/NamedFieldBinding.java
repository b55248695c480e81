package com.alvotia.internal;

public final class NamedFieldBinding implements Pid {
	public final String key;

	public final AppSetId value;

	public NamedFieldBinding(String key, AppSetId valueHandler) {
		this.key = key;
		this.value = valueHandler;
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
	 * Writes the bound value into valueHolder, replacing any earlier value there.
	 */
	@Override
	public final void apply(SignalPayload signalList) {
		signalList.valueHolder = value;
	}
}
