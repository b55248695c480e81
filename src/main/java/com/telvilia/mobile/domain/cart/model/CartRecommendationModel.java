/*
 * Extends the base product list model with what a recommendation section needs to render: its sub
 * view type, a title and a free-form map of extra data keyed by string. Each field is a plain
 * reference that starts as null until its setter runs.
 */
package com.telvilia.mobile.domain.cart.model;

import com.telvilia.mobile.common.domainmodel.product.BaseProductListModel;
import com.telvilia.mobile.common.dto.widget.SubViewType;

import java.util.Map;

public class CartRecommendationModel extends BaseProductListModel {

    private SubViewType subViewType;
    private String title;
    private Map<String, Object> extraData;

    public SubViewType getSubViewType() {
        return subViewType;
    }

    public void setSubViewType(final SubViewType subViewType) {
        this.subViewType = subViewType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public Map<String, Object> getExtraData() {
        return extraData;
    }

    public void setExtraData(final Map<String, Object> extraData) {
        this.extraData = extraData;
    }
}
