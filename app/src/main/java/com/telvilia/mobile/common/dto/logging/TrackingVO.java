/*
 * Serializable wrapper holding one ViewTrackingVO; view is explicitly null until setView runs, so
 * callers of getView must handle null.
 */
package com.telvilia.mobile.common.dto.logging;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TrackingVO implements Serializable, VO {
    private ViewTrackingVO view = null;

    public ViewTrackingVO getView() {
        return view;
    }

    public void setView(ViewTrackingVO view) {
        this.view = view;
    }
}
