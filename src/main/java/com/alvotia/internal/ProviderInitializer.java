package com.alvotia.internal;

import android.content.Context;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProviderInitializer implements ConfigSource
{
	public final Lazy channelIds = LazyKt.lazy(EmptyIntegerListSupplier.INSTANCE);

	static
	{
		String value = (String) LazyStrings.channelIdsLazy.getValue();
	}

	public ProviderInitializer() {}

	@Override
	public final int getOrder()
	{
		return 1;
	}

	@Override
	public final void init(Context context)
	{
		for (Object id : (List) channelIds.getValue())
		{
			JobCanceller.cancelJob(context, ((Number) id).intValue());
		}
	}

	@Override
	public final boolean isDeferred()
	{
		return false;
	}
}
