package com.alvotia.internal;

public final class SdkStatusKey extends LabeledValue
{
	public static final SdkStatusKey INSTANCE = new SdkStatusKey();

	public SdkStatusKey()
	{
		super((String) LazyStrings.statusKeyLazy.getValue(), "");
	}
}
