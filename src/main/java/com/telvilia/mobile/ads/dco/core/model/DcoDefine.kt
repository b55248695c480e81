/*
 * Holds shared string constants, such as the MAIN_IMAGE data-parts value.
 */
package com.telvilia.mobile.ads.dco.core.model

object DcoDefine {
    const val DATA_PARTS_MAIN_IMAGE = "MAIN_IMAGE"
}
