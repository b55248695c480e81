package com.telvilia.mobile.domain.cart.dto.intendedtobuy;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.domain.cart.dto.IntendedToBuyItemVO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// partial display 지원을 위한 entity 메소드용 인터페이스
// 장바구니 삭제 API 결과에 대한 UI 반영을 위해서 saved product similar item을 갖고있는 entity들에서 구현한다.
public interface IntendedToBuyItemsEntityState {

    // product item 삭제 결과에 따른 전체 savedProducts list 갯수
    int getCurrentTotalCount();

    // savedProducts list 중 display되고 있는 items
    @NotNull
    List<IntendedToBuyItemVO> getCurrentDisplayItems();

    // display total count rds temp string에 반영하여 formatted된 string 리턴, 상품 삭제후 적용되어야 함
    // 장바구니 상품 삭제후에 호출되므로 null regex가 걸려서 크래시나는 일이 발생하지 않도록 해야함.
    @Nullable RdsTextViewVO getFormattedTotalCount();

    /**
     * Drops one saved product from the display state. getFormattedTotalCount is meant to be read
     * after this has run, as noted above.
     */
    void removeItem(@NotNull IntendedToBuyItemVO itemVO);
}
