/*
 * Opens a banner link's target: URLs that SchemeUtil recognises as schemes go to the shared
 * SchemeHandler, and every other URL goes to the GlobalDispatcher. Both collaborators are fetched
 * from ModuleManager lazily, on first use.
 */
package com.telvilia.mobile.domain.plp.common.widget.popup

import android.content.Context
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager

class PopupBannerDispatcher(private val context: Context?) : PopupDispatcher {

    private val globalDispatcher: GlobalDispatcher by lazy { ModuleManager.get(CommonModule.GLOBAL_DISPATCHER) as GlobalDispatcher }
    private val schemeHandler: SchemeHandler by lazy { ModuleManager.get(CommonModule.SCHEME_HANDLER) as SchemeHandler }

    override fun dispatch(linkInfo: BannerEntity.LinkInfo) {
        // With no context there is nothing to launch from, so the link is dropped without any
        // action.
        if (context == null) return
        val url = linkInfo.url
        if (SchemeUtil.isSchemeUrl(url)) {
            schemeHandler.handle(context, url)
        } else {
            globalDispatcher.dispatch(context, url, "0")
        }
    }
}
