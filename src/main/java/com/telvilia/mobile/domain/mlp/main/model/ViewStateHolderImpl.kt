/*
 * A default holder that gives each instance its own ViewStateMutableLiveData.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.MutableLiveData

open class ViewStateHolderImpl : ViewStateHolder {
    override var mutableState: MutableLiveData<Any?> = ViewStateMutableLiveData()
}
