/*
 * Reacts to the stack manager reporting that its limit is exceeded by passing the held activity to
 * ProductDetailActivity.handleW3Action.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.common.presentation.view.util.stackmgr.StackLimitationMgr

class ProductDetailStackLimitationListener internal constructor(private val activity: ProductDetailActivity) : StackLimitationMgr.StackLimitationListener {
    public override fun onOverLimitation() {
        ProductDetailActivity.handleW3Action(activity)
    }
}
