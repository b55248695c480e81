/*
 * A holder whose state is always null and whose lateinit mutableState throws if read before
 * assignment.
 */
package com.telvilia.mobile.domain.mlp.main.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class ViewStateHolderDummy : ViewStateHolder {
    override val state: LiveData<Any?>?
        get() = null
    override lateinit var mutableState: MutableLiveData<Any?>
}
