package com.telvilia.mobile.rds.extension.dynamicviewitem

import android.content.Context
import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.rds.extension.service.Service

/**
 * ## 동적 뷰 (DynamicViewItem) 관리자 인터페이스
 */
interface DynamicViewItemProcessor : Service {

    /**
     * ### 데이터 표현을 위한 View 홀더 Fetch
     * 지정된 type 에 해당하는 DynamicViewItemViewHolder 또는 null 을 반환함
     *
     * @param context Context
     * @param type type 키.
     * @return [DynamicViewItemViewHolder]  or null
     */
    fun fetchDynamicViewHolder(context: Context, type: String): DynamicViewItemRenderer<*>?

    /**
     * ### 디폴트 처리 구성 객체 조회
     * 디폴트 처리를 위한 구성 객체를 조회함.
     *
     * @param dataModel DynamicViewItemVO
     *
     *
     * @return [DynamicViewItemConfiguration] or null
     */
    fun getDefaultSpecialConfiguration(dataModel: DynamicViewItemVO<*>): DynamicViewItemConfiguration?

    /**
     * ### 홀더 재활용 처리
     */
    fun recycleHolder(it: DynamicViewItemViewHolder<*,*,*>)

    /**
     * ### 데이터 표현할 홀더 가능 여부를 체크함
     * 홀더 데이터 바인딩 가능 여부
     *
     * 기본적으로 View 본체를 받아 Holder 와 데이터 모델간의 일치성 여부를 판단함
     * ex) ImageViewHolder 와 ImageDataModel 의 일치성 여부 판단
     *
     * @param view View 본체
     * @param dataModel 데이터 모델
     *
     * @return [Boolean]
     */
    fun isExpectedType(view: View, dataModel: DynamicViewItemVO<*>?): Boolean {
        // Only holders implementing DynamicViewItemDataModelChecker can match. A view without a
        // holder, a holder without the checker, or a null dataModel all give false.
        view.getHolder().let { holder ->
            if (holder is DynamicViewItemDataModelChecker<*>) {
                return dataModel?.let { holder.isExpectedData(dataModel) } ?: false
            }
        }
        return false
    }
}
