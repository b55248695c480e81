/*
 * Serializable holder for a geometry value and a list of type strings. Setters fill them, and the
 * getters return the stored references directly.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class QueryInfoVO implements Serializable, VO {

    private static final long serialVersionUID = 4123765828765364055L;
    private GeometryVO geometry;
    private List<String>type;

    public GeometryVO getGeometry() {
        return geometry;
    }

    public List<String> getType() {
        return type;
    }

    public void setGeometry(GeometryVO geometry) {
        this.geometry = geometry;
    }

    public void setType(List<String> type) {
        this.type = type;
    }
}
