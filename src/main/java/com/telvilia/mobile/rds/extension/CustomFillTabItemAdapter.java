/*
 * Package-private concrete fill tab adapter that only forwards the customized flag and the
 * FillTabItemVO to its base constructor.
 */
package com.telvilia.mobile.rds.extension;

import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO;

final class CustomFillTabItemAdapter extends FillTabItemAdapter<FillTabItemVO<?>> {
    public CustomFillTabItemAdapter(boolean customized, FillTabItemVO fillTabItemVO) {
        super(customized, fillTabItemVO);
    }
}
