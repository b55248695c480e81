/*
 * Wraps optional legacy popup data in an action with the fixed type string OPEN_ALERT_POPUP,
 * passing both to the ActionVO constructor.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class LegacyPopupActionVO extends ActionVO<LegacyPopupDataVO> implements VO {
    public LegacyPopupActionVO(@Nullable LegacyPopupDataVO legacyPopupDataVO) {
        super("OPEN_ALERT_POPUP", legacyPopupDataVO);
    }
}
