package com.telvilia.mobile.commonui.rds.indicator;

/**
 * Count and index are plain ints, and this interface enforces no range between them.
 */
public interface IndicatorView {

    /**
     * Update count.
     *
     * @param indicatorCount indicator count
     */
    void setCount(int indicatorCount);

    /**
     * Update position.
     *
     * @param indicatorIndex indicator index
     */
    void setCurrentIndex(int indicatorIndex);

    /**
     * Get currentIndex.
     *
     * @return currentIndex
     */
    int getCurrentIndex();

}
