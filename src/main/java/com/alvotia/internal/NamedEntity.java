package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NamedEntity
{
	public static final Lazy lazyHolder = LazyKt.lazy(DefaultLazyInitializer.INSTANCE);

	public final String name;

	public NamedEntity(String name)
	{
		this.name = name;
	}
}
