package com.telvilia.mobile.commonui.widget.commonlist.header;

import android.content.Context;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 공통 UI 리스트에서 사용되는 Header View를 생산하는 Factory
 */
public interface HeaderViewFactory<M> {
    /**
     * Header View를 생성하여 반환
     * @param context Context 객체
     * @param model header view에 사용될 데이터
     * @param onClickListener header view에 전달될 클릭 이벤트 리스너
     * @return 실제 사용할 header view
     */
    @Nullable
    View createdHeaderView(@NotNull Context context,
                           @Nullable M model,
                           @Nullable View.OnClickListener onClickListener);
}
