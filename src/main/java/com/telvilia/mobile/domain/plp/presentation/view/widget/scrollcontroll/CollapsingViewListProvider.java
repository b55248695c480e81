package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 *   RecyclerView 에 접힘 & 펴짐 기능을 가진 뷰를 부착하기 위해 필요한 정보
 *   접힘 & 펴짐 기능을 가진 뷰들을 제공해야 함
 */
public interface CollapsingViewListProvider {
    /** 접힘 & 펴짐 기능을 가진 뷰들을 제공. */
    @NotNull
    List<View> getCollapsingViewList();
}
