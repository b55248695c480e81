package com.alvotia.internal;

public final class ConfigKeys4
{
	public static final String keyPrimary = (String) LazyStrings.keyPrimaryLazy.getValue();
	public static final String keySecondary = (String) LazyStrings.keySecondaryLazy.getValue();
}
