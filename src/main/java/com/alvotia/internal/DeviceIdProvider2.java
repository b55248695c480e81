package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DeviceIdProvider2 implements DataSource2 {
	public final FlagSet qzk;
	public final Lazy deviceIdLazy;

	public DeviceIdProvider2(FlagSet qzk) {
		this.qzk = qzk;
		this.deviceIdLazy = LazyKt.lazy(LazyStringSupplierF.INSTANCE);
	}

	@Override
	public String getName() {
		return (String) this.deviceIdLazy.getValue();
	}

	@Override
	public void collect(BatchSubscriber request, ResultCollectorLambda callback) {
		Object obj;
		try {
			Result.Companion companion = Result.Companion;
			obj = (new DeviceIdResult((String) this.deviceIdLazy.getValue(), this.qzk));
		} catch (Throwable th) {
			Result.Companion companion2 = Result.Companion;
			obj = ResultKt.createFailure(th);
		}
		ResultDispatcher.dispatch(obj, callback);
		Unit unit = Unit.INSTANCE;
	}
}
