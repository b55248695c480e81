/*
 * Holds video-specific inner parameters for a lego piece: a layout type string plus video style
 * parameters.
 */
package com.telvilia.front.datamodel.common.definition.business

import com.telvilia.front.datamodel.common.definition.lego.LegoInnerParamsVO

import java.io.Serializable

open class CmgVideoInnerParamsVO(
    /**
     * 비디오 레이아웃 타입
     */
    var videoLayoutType: String? = null,
    var style: CmgVideoStyleParamsVO? = null,
) : Serializable, LegoInnerParamsVO()
