/*
 * Looks up a cached bottom-sheet value by id and, when one of the discount type is there, builds
 * the discount dialog from it, initialises its view, shows it through the touch-hook dispatcher
 * and then sends the value's logging payload.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.datasource.NativeBottomSheetCache
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.presentation.view.cart.CartWowDiscountDialogProvider
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import javax.inject.Singleton

/**
 * NativeBottomSheetCache에서 VO를 조회해 CartWowDiscountDialog로 표시하는 Provider 구현체.
 * Cache miss 시 다이얼로그를 띄우지 않는다.
 */
@Singleton
class CartWowDiscountDialogProviderImpl constructor(
    private val nativeBottomSheetCache: NativeBottomSheetCache,
) : CartWowDiscountDialogProvider {

    override fun show(context: Context, id: String) {
        val vo = nativeBottomSheetCache.getTyped(id, CartWowDiscountBottomSheetVO::class.java)
            ?: return

        CartWowDiscountDialog.Builder(context)
            .bottomSheetVO(vo)
            .build()
            .apply {
                initView()
                TouchHookDispatcher.showDialog(this)
            }

        // Logging is sent only after the dialog has been handed to the dispatcher, so the early
        // return on a miss also skips logging.
        ComponentLogFacade.sendLogging(vo.logging)
    }
}
