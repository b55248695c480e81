/*
 * Bundles a list of Data items with an int position and two boolean flags, named for scrolling and
 * for showing a warning, all set and read through plain accessors.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class UpdateDataListVO implements VO {
    private List<Data> list;
    /**
     * When no setter is called, position stays 0 and both flags stay false. Nothing here checks
     * that position lies inside the bounds of the list.
     */
    private int position;
    private boolean isNeedSrcollTo;
    private boolean isNeedWarning;

    public List<Data> getList() {
        return this.list;
    }

    public int getPosition() {
        return this.position;
    }

    public boolean isNeedSrcollTo() {
        return this.isNeedSrcollTo;
    }

    public boolean isNeedWarning() {
        return this.isNeedWarning;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    public void setNeedSrcollTo(boolean needSrcollTo) {
        this.isNeedSrcollTo = needSrcollTo;
    }

    public void setNeedWarning(boolean needWarning) {
        this.isNeedWarning = needWarning;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
