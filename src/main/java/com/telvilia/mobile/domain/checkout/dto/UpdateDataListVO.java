/*
 * Mutable holder pairing a list of Data items with a position and two flags, one for scrolling to
 * that position and one for a warning.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class UpdateDataListVO implements VO {
    private List<Data> list;

    /**
     * Defaults to 0, and nothing checks it against the size of list, so a caller can store an
     * index outside the list.
     */
    private int position;

    /**
     * Both flags start as false and are reached through isNeedSrcollTo/setNeedSrcollTo and
     * isNeedWarning/setNeedWarning.
     */
    private boolean isNeedSrcollTo;
    private boolean isNeedWarning;

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isNeedSrcollTo() {
        return isNeedSrcollTo;
    }

    public void setNeedSrcollTo(boolean needScrollTo) {
        isNeedSrcollTo = needScrollTo;
    }

    public boolean isNeedWarning() {
        return isNeedWarning;
    }

    public void setNeedWarning(boolean needWarning) {
        isNeedWarning = needWarning;
    }
}
