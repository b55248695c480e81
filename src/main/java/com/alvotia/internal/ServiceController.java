package com.alvotia.internal;

public interface ServiceController extends DataCallback
{
	boolean isActive();
	ThreadDispatcher getDispatcher();
	void reset();
	void toggleState();
	boolean isReady();
	void stop();

	void setEnabled(boolean enable);
}
