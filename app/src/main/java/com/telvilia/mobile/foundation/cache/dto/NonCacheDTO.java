/*
 * Abstract DTO base without CacheDTO's request URL, timestamp or expiry check.
 */
package com.telvilia.mobile.foundation.cache.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public abstract class NonCacheDTO implements DTO {
}
