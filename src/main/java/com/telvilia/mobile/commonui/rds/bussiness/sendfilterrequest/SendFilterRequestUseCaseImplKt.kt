@file:JvmName("SendFilterRequestUseCaseImplKt")

package com.telvilia.mobile.commonui.rds.bussiness.sendfilterrequest

import com.telvilia.front.datamodel.common.definition.protocol.MultiUDynamicViewsVO
import com.telvilia.mobile.commonui.rds.renderengine.view.list.ListChildRelation

// Drops relations whose data is a MultiUDynamicViewsVO without any items.
internal fun Sequence<ListChildRelation>.filterEmptyMultiDynamic(): Sequence<ListChildRelation> = filterNot { childRelation ->
    childRelation.childData.data is MultiUDynamicViewsVO &&
        (childRelation.childData.data as? MultiUDynamicViewsVO)?.items.isNullOrEmpty()
}
