package com.telvilia.mobile.domain.mlp.main.view.common

import android.net.Uri
import android.view.View

/**
 * [MlpPageContainer] 구현을 위해 기본적으로 제공되는 [View] interface
 */
interface MlpPageContainerView :  MlpPageContainer {
    /**
     * 딥링크 전달받기
     *
     * @param uri 딥링크 [Uri]
     */
    override fun onMlpAction(uri: Uri?) {}
}

/**
 * 상위 View에서 [MlpPageContainerView]를 얻기 위한 method
 */
fun View.findPageContainer(): MlpPageContainerView? {
    // Walks up the parent chain, this view included. Returns the nearest container, or null once
    // the root is passed.
    return if (this is MlpPageContainerView) {
        this;
    } else {
        (parent as? View)?.findPageContainer();
    }
}
