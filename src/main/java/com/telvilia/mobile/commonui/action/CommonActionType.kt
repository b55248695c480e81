/*
 * Maps each common action kind to the ActionVO subclass its payload is typed as and to the
 * processor that handles it.
 */
package com.telvilia.mobile.commonui.action

import com.telvilia.mobile.common.action.dto.ActionVO
import com.telvilia.mobile.common.action.dto.CoupangSchemeActionVO
import com.telvilia.mobile.common.action.dto.PopupActionVO
import com.telvilia.mobile.common.action.dto.ToastActionVO
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.action.processor.CoupangSchemeActionProcessor
import com.telvilia.mobile.commonui.action.processor.PopupActionProcessor
import com.telvilia.mobile.commonui.action.processor.ToastActionProcessor

enum class CommonActionType(
        val voClass: Class<out ActionVO<*>>,
        val processor: CommonActionProcessor<*>
) {
    /**
     * Each processor is constructed once, when the enum is first loaded, and every use of that
     * constant shares the same instance.
     */
    COUPANG_SCHEME(CoupangSchemeActionVO::class.java, CoupangSchemeActionProcessor()),
    SHOW_TOAST(ToastActionVO::class.java, ToastActionProcessor()),
    SHOW_RDS_DEFAULT_POPUP(PopupActionVO::class.java, PopupActionProcessor());
}
