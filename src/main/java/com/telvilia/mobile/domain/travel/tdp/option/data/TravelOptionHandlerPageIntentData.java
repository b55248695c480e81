/*
 * Holds one SelectOptionSource on top of BaseIntentData and is marked Serializable so the whole
 * object can be written out in serialized form.
 */
package com.telvilia.mobile.domain.travel.tdp.option.data;

import com.telvilia.mobile.common.domainmodel.product.source.BaseIntentData;
import com.telvilia.mobile.domain.travel.tdp.option.SelectOptionSource;

import java.io.Serializable;

public class TravelOptionHandlerPageIntentData extends BaseIntentData implements Serializable {

    /**
     * Starts from SelectOptionSource.create() rather than null; setSelectOptionSource replaces the
     * reference wholesale, including with null.
     */
    private SelectOptionSource selectOptionSource = SelectOptionSource.create();

    public SelectOptionSource getSelectOptionSource() {
        return selectOptionSource;
    }

    public void setSelectOptionSource(SelectOptionSource selectOptionSource) {
        this.selectOptionSource = selectOptionSource;
    }
}
