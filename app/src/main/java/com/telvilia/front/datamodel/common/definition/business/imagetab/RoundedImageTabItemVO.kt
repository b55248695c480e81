/*
 * Types an image tab item's data as RoundedImageTabItemDataVO, passing type, data and id unchanged
 * to ImageTabItemVO.
 */
package com.telvilia.front.datamodel.common.definition.business.imagetab

import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO
import java.io.Serializable

/**
 * Every argument defaults to null, so a no-argument instance is possible.
 */
class RoundedImageTabItemVO(type: String? = null, data: RoundedImageTabItemDataVO? = null, id: String? = null):
        ImageTabItemVO<RoundedImageTabItemDataVO>(type, data, id), Serializable
