/*
 * Empty value object that implements VO and has no fields.
 */
package com.telvilia.mobile.common.domainmodel.product.source;

import com.telvilia.mobile.foundation.dto.VO;

public class BaseIntentData implements VO {
    public BaseIntentData() {
    }
}
