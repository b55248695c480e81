package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items;

import android.view.View;

import com.telvilia.mobile.domain.sdp.dto.CommonTabItemDTO;

import org.jetbrains.annotations.NotNull;

/**
 * `TabItemView` 구현들이 공통적으로 사용하는 이벤트 리스너 인터페이스입니다.
 */
public interface OnTabSelectedListener {
    /**
     * 탭 아이템이 초기화될 때 호출됩니다.
     */
    void onTabInit(@NotNull CommonTabItemDTO item, int position);

    /**
     * 아이템 뷰가 현재 선택된 아이템으로 설정될 때 호출됩니다.
     */
    void onTabSelect(@NotNull CommonTabItemDTO item, int position);

    /**
     * 탭 아이템 클릭 이벤트에 대한 핸들링
     */
    void onTabItemClick(@NotNull View sender, @NotNull CommonTabItemDTO tab, int position);

    /**
     * 상태를 초기화합니다.
     */
    void reset();
}
