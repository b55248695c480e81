package com.alvotia.internal;

public final class HandlerEntry implements PayloadEntry
{
	public final String name;
	public final IntegerSextetRecord value;

	public HandlerEntry(String name, IntegerSextetRecord value)
	{
		this.name = name;
		this.value = value;
	}

	@Override
	public final Object getValue()
	{
		return value;
	}

	@Override
	public final String getKey()
	{
		return name;
	}

	@Override
	public final void apply(SignalPayload payload)
	{
		payload.bluetoothState = value;
	}
}
