package com.alvotia.internal;

public final class EventKey extends ConstantsHolder
{
	public static final EventKey INSTANCE;

	public EventKey()
	{
		super();
		String value = (String) LazyStrings.defaultConstantLazy.getValue();
	}

	static { INSTANCE = new EventKey(); }
}
