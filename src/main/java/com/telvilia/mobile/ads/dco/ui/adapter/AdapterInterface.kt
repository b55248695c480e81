/*
 * Lets a caller hand an adapter one template item together with how many times to repeat it.
 */
package com.telvilia.mobile.ads.dco.ui.adapter

import com.telvilia.mobile.ads.dco.core.model.DcoItem

interface AdapterInterface {
    fun setItem(dcoItem: DcoItem, count: Int)
}
