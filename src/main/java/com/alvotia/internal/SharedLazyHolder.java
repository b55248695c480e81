package com.alvotia.internal;

public final class SharedLazyHolder extends LazyHolder
{
	public static final SharedLazyHolder INSTANCE;

	public SharedLazyHolder()
	{
		super();
		String value = (String) LazyStrings.sharedHolderLazy.getValue();
	}

	static { INSTANCE = new SharedLazyHolder(); }
}
