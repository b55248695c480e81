/*
 * Supplies a default that clears a view's tag when called.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders

import android.view.View

interface ViewTagsRemover {

    /**
     * 로깅을 위한 TAG 삭제
     */
    fun removeLoggingTags(view: View) {
        view.tag = null
    }
}
