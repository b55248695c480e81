/*
 * EntityRule fixed to check a CommonListEntity against an optional DealListVO.
 */
package com.telvilia.mobile.common.malfunction;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;

public interface EcommerceEntityRule extends EntityRule<CommonListEntity, DealListVO> {
}
