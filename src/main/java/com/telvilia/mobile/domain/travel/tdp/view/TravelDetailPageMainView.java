package com.telvilia.mobile.domain.travel.tdp.view;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.tdp.vo.TravelDetailPageBaseVO;
import com.telvilia.mobile.domain.travel.tdp.vo.TravelProductLookupVO;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelEmptyView;
import com.telvilia.mobile.foundation.mvp.MvpView;

/**
 * Main screen contract. It also extends TravelEmptyView.TravelFailedView, so failure callbacks
 * come with it. Of the two setContentsFragment overloads, only the base VO one accepts null.
 */
public interface TravelDetailPageMainView extends MvpView, TravelEmptyView.TravelFailedView {
    /**
     * Activity 종료
     */
    void finishActivity();

    /**
     * 컨텐츠 프래그먼트 세팅
     *
     * @param baseVO - response data
     */
    void setContentsFragment(@Nullable TravelDetailPageBaseVO baseVO);

    /**
     * 컨텐츠 프래그먼트 세팅
     *
     * @param productLookupVO - response data
     */
    void setContentsFragment(TravelProductLookupVO productLookupVO);

    /**
     * 성인인증 에러
     *
     * @param errorTitle   - 에러 타이틀
     * @param errorMessage - 에러 메시지
     */
    void onAdultAuthError(@Nullable String errorTitle, @Nullable String errorMessage);

    /**
     * 새로고침
     */
    void reload();
}
