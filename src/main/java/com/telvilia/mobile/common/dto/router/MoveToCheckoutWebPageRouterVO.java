/*
 * Router value object typed to MoveToCheckoutWebPageDataVO; every instance starts from the same
 * fixed RouterVO constructor arguments.
 */
package com.telvilia.mobile.common.dto.router;

import com.telvilia.mobile.foundation.dto.VO;

public final class MoveToCheckoutWebPageRouterVO extends RouterVO<MoveToCheckoutWebPageDataVO> implements VO {
    public MoveToCheckoutWebPageRouterVO() {
        super(null, null, 3, null);
    }
}
