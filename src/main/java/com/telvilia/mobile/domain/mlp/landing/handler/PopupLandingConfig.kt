/*
 * Wraps a landing config for the popup launcher, overriding its apiUrl and pageData.
 */
package com.telvilia.mobile.domain.mlp.landing.handler

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.dto.MlpPageData
import com.telvilia.mobile.domain.mlp.extension.toPopupLaunchData
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfigProxy

class PopupLandingConfig(
        config: MlpLandingConfig,
        popupList: List<CommonListEntity>
) : MlpLandingConfigProxy(config) {

    override val apiUrl: String? = null

    /**
     * Computed once at construction: the config's popup launch data with its pageData replaced by
     * the fetched popup list.
     */
    override val pageData: Any = config.toPopupLaunchData().copy(pageData = MlpPageData(popupList))
}
