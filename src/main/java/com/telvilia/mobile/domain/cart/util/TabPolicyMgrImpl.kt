/*
 * Reads the localized overseas tab label from resources and stores it through TabPolicyMgr's
 * static setter, so init must run before that name is read.
 */
package com.telvilia.mobile.domain.cart.util

import android.content.Context

import com.telvilia.mobile.domain.cart.common.R
import com.telvilia.mobile.domain.cart.common.TabPolicyMgr

class TabPolicyMgrImpl : TabPolicyMgr {
    override fun init(context: Context) {
        TabPolicyMgr.setOverseasTabName(context.getString(R.string.tab_overseas))
    }
}
