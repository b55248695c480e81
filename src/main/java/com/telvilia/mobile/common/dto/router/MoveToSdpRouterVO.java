/*
 * Router value object typed to MoveToSdpDataVO; every instance starts from the same fixed RouterVO
 * constructor arguments.
 */
package com.telvilia.mobile.common.dto.router;

import com.telvilia.mobile.foundation.dto.VO;

public final class MoveToSdpRouterVO extends RouterVO<MoveToSdpDataVO> implements VO {
    public MoveToSdpRouterVO() {
        super(null, null, 3, null);
    }
}
