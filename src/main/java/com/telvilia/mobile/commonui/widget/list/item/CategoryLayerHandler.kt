package com.telvilia.mobile.commonui.widget.list.item

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.ModelStatus

/**
 * 상품 리스트에서 그룹 관련된 information 을 반환한다.
 * @param itemList : 상품 데이터 리스트
 * @param position : 현재 상품 위치 index
 * @param listType : list type
 * @return 첫번째 상품인 경우 - groupName, groupId 가 바뀌며 첫번째 index 상품인 경우 - groupName, 아닌 경우 - 빈 문자열
 */
fun buildGroupLabel(itemList: List<CommonListEntity>, position: Int, listType: String?): String {
    // An empty list or a SEARCH list gets no label. A null listType does not match "SEARCH".
    if (itemList.isEmpty() || "SEARCH".equals(listType)) return ""
    // position must be a valid index, or this throws.
    val data = itemList[position]
    val groupId = getGroupId(data)
    if (groupId.isEmpty()) return ""

    /* 첫번째 상품 position */
    var firstPosition = 0
    for (itemData: CommonListEntity in itemList) {
        if (itemData is ProductEntity || itemData is ProductVitaminEntity) {
            // indexOf returns the first equal element. If no product is found, firstPosition stays
            // 0.
            firstPosition = itemList.indexOf(itemData)
            break
        }
    }

    // At position 0, for a non-ListItemEntity, or for a null groupId, the result is null, and that
    // never counts as a group change.
    val prevGroupId = (itemList.getOrNull(position - 1) as? ListItemEntity)?.groupId

    // A label shows at the first product and wherever the group id differs from the previous
    // item's.
    return if (position == firstPosition || (prevGroupId != null && prevGroupId != groupId)) {
        getGroupName(data)
    } else {
        ""
    }
}


private fun getGroupId(data: CommonListEntity): String {
    var id = ""
    if (data is ModelStatus) {
        // A missing displayItem acts as an empty map. Non-string values give "".
        val obj = (data.displayItem ?: LinkedHashMap<String, Any>())["groupId"]
        if (obj is String) {
            id = obj
        }
    }
    return id
}

private fun getGroupName(data: CommonListEntity): String {
    var id = ""
    if (data is ModelStatus) {
        val obj = (data.displayItem ?: LinkedHashMap<String, Any>())["groupName"]
        if (obj is String) {
            id = obj
        }
    }
    return id
}
