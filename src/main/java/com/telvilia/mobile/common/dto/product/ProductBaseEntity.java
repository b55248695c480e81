/*
 * Bundles the impression, list-entity, list-item and value-object contracts into one product
 * entity type without adding members.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.foundation.dto.VO;

public interface ProductBaseEntity extends ImpressionBase, CommonListEntity, ListItemEntity, VO {

}
