package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import com.telvilia.mobile.common.dto.ListItemEntity

/**
 * 부모Entity에 따라 자식 뷰홀더단에서 추가 설정이 필요할 경우 사용
 */
interface ParentEntityHandler {
    /**
     * @param entity 부모 ListItemEntity
     */
    fun handleParentEntity(entity: ListItemEntity?)
}
