package com.telvilia.mobile.domain.search.common.util;

/**
 * Lets a ranking view report which result page it belongs to.
 */
public interface KeywordRankingViewSource {

    /**
     * @return the page number
     */
    int obtainPageNum();
}
