/*
 * Serializable pair of nullable container buttons named cta and delete, null by default or set
 * together through the two-argument constructor.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import java.io.Serializable

open class QatcCtaDeleteViewItemVO: Serializable {

    var cta: ContainerButtonVO? = null
    var delete: ContainerButtonVO? = null

    constructor() {}

    constructor(cta: ContainerButtonVO?, delete: ContainerButtonVO?) {
        this.cta = cta
        this.delete = delete
    }
}
