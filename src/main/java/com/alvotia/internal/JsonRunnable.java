package com.alvotia.internal;

import org.json.JSONException;

/** <p>Like a regular runnable but checked exceptions are supported.</p> */
public interface JsonRunnable
{
	void run() throws InterruptedException, JSONException;
}
