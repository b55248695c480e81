package com.alvotia.internal;

public final class AndroidBuildGate extends ProbeBase
{
	public static final AndroidBuildGate INSTANCE = new AndroidBuildGate();

	public AndroidBuildGate() {}

	@Override
	public final int getPriority()
	{
		return DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 28, 0, 2) ? 1 << 27 : 64;
	}

	@Override
	public final boolean isReady()
	{
		return false;
	}
}
