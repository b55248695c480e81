/*
 * Abstract cacheable DTO that stamps the request URL and the creation time when built; subclasses
 * supply the cache key, and isCacheExpired judges staleness from the stored time.
 */
package com.telvilia.mobile.foundation.cache.dto;

import com.telvilia.mobile.foundation.cache.CacheUtil;
import com.telvilia.mobile.foundation.dto.DTO;

/**
 * 캐쉬 클래스
 */
public abstract class CacheDTO implements ICacheDTOProvider, DTO {
    protected String requestUrl;
    protected long cachedTime;

    public CacheDTO() {
        super();
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public abstract String getCacheKey();

    public CacheDTO(final String requestURL) {
        super();
        this.requestUrl = requestURL;
        this.cachedTime = System.currentTimeMillis();
    }

    /**
     * True as soon as either CacheUtil test on cachedTime passes.
     */
    public boolean isCacheExpired() {
        return CacheUtil.isExpired(cachedTime, 30) || CacheUtil.isDifferentHour(cachedTime);
    }
}
