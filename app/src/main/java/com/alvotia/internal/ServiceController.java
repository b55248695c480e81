package com.alvotia.internal;

public interface ServiceController extends DataCallback
{
	boolean isActive();
	ThreadDispatcher getState();
	void reset();
	void start();
	boolean isReady();
	void stop();

	void setEnabled(boolean enable);
}
