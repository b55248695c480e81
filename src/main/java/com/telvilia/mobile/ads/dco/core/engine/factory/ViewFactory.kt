package com.telvilia.mobile.ads.dco.core.engine.factory

import android.content.Context
import android.view.View
import com.telvilia.mobile.ads.dco.core.engine.DcoLayoutInflater
import com.telvilia.mobile.ads.dco.core.model.DcoItem

/**
 * DcoItem 타입에 따라 적절한 View를 생성하는 Factory 인터페이스
 */
internal interface ViewFactory {
    /**
     * 이 Factory가 해당 DcoItem을 처리할 수 있는지 확인
     */
    fun canHandle(viewType: String): Boolean

    /**
     * DcoItem에 대한 View를 생성
     */
    fun createView(
        context: Context,
        dcoItem: DcoItem,
        inflaterContext: DcoLayoutInflater.InflaterContext,
    ): View?
}
