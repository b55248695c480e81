package com.alvotia.internal;

/** Base of the checker keys (DefaultBaseKey, DefaultSink, EmptySupplement, DefaultInstance). */
public abstract class BaseKey {
}
