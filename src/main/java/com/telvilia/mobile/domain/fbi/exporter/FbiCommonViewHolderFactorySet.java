/*
 * Registers two FBI grid item view types with their view holder factories when constructed:
 * FBI_GRID_ITEM is paired with CommonListEntity data and FbiGridItemVHFactory, RDS_FBI_GRID_ITEM
 * with ProductBaseEntity data and RdsFbiGridItemVHFactory.
 */
package com.telvilia.mobile.domain.fbi.exporter;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.module.CommonViewHolderFactorySet;
import com.telvilia.mobile.domain.fbi.widget.viewholder.FbiGridItemVHFactory;
import com.telvilia.mobile.domain.fbi.widget.viewholder.RdsFbiGridItemVHFactory;

public final class FbiCommonViewHolderFactorySet extends CommonViewHolderFactorySet {

    public FbiCommonViewHolderFactorySet() {
        registerEntity(CommonViewType.FBI_GRID_ITEM, CommonListEntity.class, new FbiGridItemVHFactory());
        registerEntity(CommonViewType.RDS_FBI_GRID_ITEM, ProductBaseEntity.class, new RdsFbiGridItemVHFactory());
    }

}
