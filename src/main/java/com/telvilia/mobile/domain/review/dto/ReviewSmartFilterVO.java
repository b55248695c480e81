/*
 * Read-only smart filter entry: a word, its count, an id, a target URL and optional logging data.
 */
package com.telvilia.mobile.domain.review.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * Declares no setters or constructor arguments, so callers can only read these values, and fields
 * not otherwise populated keep their Java defaults.
 */
public class ReviewSmartFilterVO implements VO {
    private int    count;
    private long id;
    private @Nullable LoggingVO logging;
    private String targetUrl;
    private String word;

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public @Nullable LoggingVO getLogging() {
        return logging;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getWord() {
        return word;
    }
}
