/*
 * Action value object that passes both its type string and its UpdateNumVisibleItemActionDataVO
 * payload straight to ActionVO; either may be null.
 */
package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class UpdateNumVisibleItemActionVO extends ActionVO<UpdateNumVisibleItemActionDataVO> implements VO {
    public UpdateNumVisibleItemActionVO(@Nullable String type, @Nullable UpdateNumVisibleItemActionDataVO data) {
        super(type, data);
    }
}
