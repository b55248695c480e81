package com.alvotia.internal;

public interface CallbackSink
{
	void onResult(DeviceMetrics checkResult);
	void onFlag(String key, boolean value);
}
