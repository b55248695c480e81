package com.telvilia.mobile.rds.extension.dynamicviewitem;

/**
 * StyleReset 기능이 holder 에는 필요할 상황이 있음.
 */
public interface HolderWithStyleReset {
    /**
     * Resets the style the holder has applied. It takes no arguments and returns nothing.
     */
    void resetStyle();
}
