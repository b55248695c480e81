/*
 * Wraps optional click data in an action with the fixed type string PERFORM_SRP_CLICK_LOG, passing
 * both to the ActionVO constructor.
 */
package com.telvilia.mobile.common.dto.search;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class PerformSRPClickActionVO extends ActionVO<PerformSRPClick> implements VO {
    public PerformSRPClickActionVO(@Nullable PerformSRPClick performSRPClick) {
        super("PERFORM_SRP_CLICK_LOG", performSRPClick);
    }
}
