/*
 * Extends TrackingVO with one extra MabVO field, exposed through a plain getter and setter.
 */
package com.telvilia.mobile.common.dto.logging;

import com.telvilia.mobile.foundation.dto.VO;

public class TrackingWithMabVO extends TrackingVO implements VO{

    private MabVO mab;

    public MabVO getMab() {
        return mab;
    }

    public void setMab(MabVO mab) {
        this.mab = mab;
    }

}
