package com.alvotia.internal;

/**
 * Holds two references fixed at construction; neither is checked for null.
 */
public final class SessionPair {
	public final FeatureFlags2 first;

	public final ContextHolder2 second;

	public SessionPair(FeatureFlags2 featureFlags, ContextHolder2 contextHolder2) {
		this.first = featureFlags;
		this.second = contextHolder2;
	}
}
