/*
 * Appends query parameters held by the hosting activity's ProductDetailSharedViewModel to this
 * action's event URL. Extra params go first, then search keyword params. The same ActionInfo is
 * changed and returned. Nothing changes when there is no view model or no event.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil

fun ActionInfo.applyEventUrlParams(context: Context): ActionInfo {
    // The view model is obtained only when the found activity is a ViewModelStoreOwner, so every
    // fragment of that activity reads the same instance.
    val viewModel = ActivityUtil.findActivity(context)?.run {
        if (this is ViewModelStoreOwner) {
            ViewModelProvider(this).get(ProductDetailSharedViewModel::class.java)
        } else {
            null
        }
    }

    viewModel?.extraParams?.let {
        if (it.isNotEmpty()) {
            event?.url = UrlUtil.appendMapParams(event?.url, viewModel.extraParams)
        }
    }

    viewModel?.dataStore?.getState()?.searchKeywordParams?.run {
        takeIf { it.isNotEmpty() }?.let { param ->
            event?.url = UrlUtil.appendMapParams(event?.url, param)
        }
    }

    return this
}
