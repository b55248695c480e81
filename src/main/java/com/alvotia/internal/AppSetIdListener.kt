package com.alvotia.internal

import com.google.android.gms.appset.AppSetIdInfo

internal class AppSetIdListener(private val callback: ContinuationResumer) : (AppSetIdInfo) -> Unit {
    override fun invoke(info: AppSetIdInfo) {
        this.callback.invoke(AppSetId(info.scope, info.id))
    }
}
