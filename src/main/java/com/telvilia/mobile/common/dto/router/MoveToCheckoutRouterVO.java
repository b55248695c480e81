/*
 * Router value object typed to MoveToCheckoutDataVO; every instance starts from the same fixed
 * RouterVO constructor arguments.
 */
package com.telvilia.mobile.common.dto.router;

import com.telvilia.mobile.foundation.dto.VO;

public final class MoveToCheckoutRouterVO extends RouterVO<MoveToCheckoutDataVO> implements VO {
    public MoveToCheckoutRouterVO() {
        super(null, null, 3, null);
    }
}
