package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.flexbox.FlexboxLayout;

import org.jetbrains.annotations.Nullable;

/**
 * TabSelectorViewDelegate
 *
 * 탭 선택기 뷰가 사용하는 UI 요소에 대한 접근자(delegate) 집합입니다.
 *
 * - 모든 항목은 nullable 입니다: 해당 뷰가 없는 경우 `null`을 반환할 수 있습니다.
 */
public interface TabSelectorViewDelegate {

    /**
     * 탭 아이템 컨테이너 뷰를 반환합니다.
     */
    @Nullable View getItemContainerView();

    /**
     * 탭 항목을 보여주는 RecyclerView를 반환합니다.
     */
    @Nullable RecyclerView getItemListView();

    /**
     * 타이틀 영역의 FlexboxLayout을 반환합니다.
     */
    @Nullable FlexboxLayout getTitleFlexbox();

    /**
     * 타이틀 이미지 뷰.
     */
    @Nullable ImageView getTitleImageView();

    /**
     * 타이틀 텍스트 뷰.
     */
    @Nullable TextView  getTitleView();

    /**
     * 타이틀 영역을 감싸는 컨테이너.
     */
    @Nullable ViewGroup getTitleLayout();

    /**
     * 고정 "전체보기" 버튼입니다.
     */
    @Nullable View      getFixedSeeAllButton();

    /**
     * 접힘 영역의 메시지 텍스트뷰입니다.
     */
    @Nullable TextView getCollapseMessageView();

    /**
     * 접힘 영역의 서브타이틀 텍스트뷰입니다.
     */
    @Nullable TextView getCollapseSubtitleView();

    /**
     * 접힘 영역의 타이틀 텍스트뷰입니다.
     */
    @Nullable TextView getCollapseTitleView();

    /**
     * 하단 메시지 텍스트 뷰입니다.
     */
    @Nullable TextView getBottomMessageView();

    /**
     * 접힘 상태를 나타내는 아이콘 뷰입니다.
     */
    @Nullable ImageView getCollapseIcon();

    /**
     * 접힘 영역의 이미지 뷰입니다.
     */
    @Nullable ImageView getCollapseImage();

    /**
     * 접힘 상태에 표시되는 컨테이너입니다.
     */
    @Nullable ViewGroup getCollapseLayout();

    /**
     * 상단 구분선(디바이더)입니다.
     */
    @Nullable Divider   getTopDivider();

    /**
     * 하단 구분선(디바이더)입니다.
     */
    @Nullable Divider   getBottomDivider();

    /**
     * 상단에 표시되는 메시지 텍스트뷰입니다.
     */
    @Nullable TextView  getTopMessageView();

    /**
     * 가장자리 그라디언트 영역 뷰입니다.
     */
    @Nullable View getEdgeGradientArea();
}
