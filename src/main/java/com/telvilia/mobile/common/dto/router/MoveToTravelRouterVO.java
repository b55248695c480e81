package com.telvilia.mobile.common.dto.router;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * Router value object typed to MoveToTravelSdpDataVO; every instance starts from the same fixed
 * RouterVO constructor arguments.
 */
public final class MoveToTravelRouterVO extends RouterVO<MoveToTravelSdpDataVO> implements VO {
    public MoveToTravelRouterVO() {
        super(null, null, 3, null);
    }
}
