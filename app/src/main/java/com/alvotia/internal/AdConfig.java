package com.alvotia.internal;

abstract public class AdConfig
{
	public static final String value = (String) LazyStrings.adConfigValueLazy.getValue();
}
