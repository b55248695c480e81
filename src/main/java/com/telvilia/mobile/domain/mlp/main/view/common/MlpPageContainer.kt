package com.telvilia.mobile.domain.mlp.main.view.common

import android.net.Uri
import com.telvilia.mobile.domain.mlp.main.model.ViewStateHolder

/**
 * [MlpWebView]를 보유하고 있는 container가 구현하는 interface
 */
interface MlpPageContainer {
    /**
     * MLP 상태 유지를 위해 사용되는 [ViewStateHolder]
     */
    fun getViewStateHolder(): ViewStateHolder? = null;

    /**
     * Returns null unless the container overrides it, so callers must handle a missing key.
     */
    fun getConfig(key: String): Any? = null;

    fun onMlpAction(uri: Uri?)
}
