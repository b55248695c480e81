/*
 * Routes a wish action to the optional proxy. Input that is not AddToWishActionData is ignored,
 * and the data's own logging is passed through unparsed with no click tracking here.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler.product

import android.content.Context
import com.telvilia.mobile.common.dto.wish.AddToWishActionData
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor
import com.telvilia.mobile.commonui.widget.commonlist.handler.LegoActionProxy

internal class AddToWishActionProcessor(
    private val legoActionProxyLazy: Lazy<LegoActionProxy?>,
) : CommonActionProcessor<Any>() {
    override fun handleAction(context: Context?, data: Any?) {
        val wishData = data as? AddToWishActionData ?: return
        legoActionProxyLazy.value?.addToWish(wishData, wishData.logging)
    }
}
