/*
 * Holds a list position and the LoggingVO to log with it, both set once in the constructor, for
 * ByPassLogUtil.logSearchIndex to write the position as searchIndex.
 */
package com.telvilia.mobile.domain.seller.util;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

public class SearchIndexLog {
    private LoggingVO loggingVO;
    private int searchIndex;

    public SearchIndexLog(int searchIndex, LoggingVO loggingVO) {
        this.searchIndex = searchIndex;
        this.loggingVO = loggingVO;
    }

    public int getSearchIndex() {
        return searchIndex;
    }

    public LoggingVO getLoggingVO() {
        return loggingVO;
    }
}
