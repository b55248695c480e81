/*
 * Returns a factory for HeaderSection that maps the "type" label "RDS_HEADER" to RdsHeaderSection
 * and other labels to HeaderSection, without installing it; the caller must register it, and with
 * no @JvmStatic, Java reaches it through INSTANCE.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.rds.RdsHeaderSection

object HeaderSectionGsonTypeRegister {

    fun createHeaderSectionFactory(): RuntimeTypeAdapterFactory<HeaderSection> {
        return RuntimeTypeAdapterFactory.of(
            HeaderSection::class.java, "type", true
        ).registerSubtype(
            RdsHeaderSection::class.java, "RDS_HEADER"
        ).registerDefaultSubtype(HeaderSection::class.java)
    }
}
