package com.alvotia.internal;

public final class ValueHolder implements PayloadEntry {
	public final String holderName;
	public final RecordData2 holderValue;

	public ValueHolder(String holderName, RecordData2 holderValue) {
		this.holderName = holderName;
		this.holderValue = holderValue;
	}

	@Override
	public Object getValue() {
		return this.holderValue;
	}

	@Override
	public void apply(SignalPayload signalPayload) {
		signalPayload.errorState = this.holderValue;
	}

	@Override
	public String getKey() {
		return this.holderName;
	}
}
