package com.telvilia.mobile.ads.dco.core.engine

import com.telvilia.mobile.ads.dco.ui.DcoViewProvider

/**
 * 뷰 타입별 DcoViewProvider 인스턴스를 관리합니다.
 */
class DcoViewProviderManager {
    private val providers = hashMapOf<String, DcoViewProvider>()

    /**
     * 주어진 뷰 타입에 해당하는 프로바이더를 반환합니다.
     */
    fun getProvider(viewType: String?): DcoViewProvider? = providers[viewType]

    /**
     * 뷰 타입에 대한 프로바이더를 등록합니다.
     */
    fun registerProvider(viewType: String, provider: DcoViewProvider) {
        // Registering the same type again replaces the earlier provider.
        providers[viewType] = provider
    }
}
