/*
 * Implemented by contexts that supply their own cache ID to getCacheId.
 */
package com.telvilia.mobile.common.cache;

public interface CacheContext {
	String getCacheId();
}
