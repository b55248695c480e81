/*
 * Dynamic component item whose items are DynamicViewItemVO<Object>, leaving the item data untyped.
 * It adds no members.
 */
package com.telvilia.mobile.rds.extension.dynamicviewitem;

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO;
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO;

public final class DefaultDynamicViewItemVO extends DynamicComponentItemVO<DynamicViewItemVO<Object>> {
}
