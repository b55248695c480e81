package com.alvotia.internal;

public final class ProviderEntry implements PayloadEntry
{
	public final String name;
	public final BooleanPair value;

	public ProviderEntry(String name, BooleanPair value)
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
		payload.localeInfo = value;
	}
}
