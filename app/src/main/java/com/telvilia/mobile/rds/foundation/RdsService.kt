package com.telvilia.mobile.rds.foundation

import kotlin.jvm.JvmField

object RdsService {
    @JvmField
    val SERVICE_IMAGE_LOADER = RdsImageLoaderService::class.java
    // 여기에 서비스를 추가하면 됩니다.
}
