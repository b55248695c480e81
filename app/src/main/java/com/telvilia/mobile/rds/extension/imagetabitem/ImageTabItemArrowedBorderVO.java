/*
 * Image tab item model with DefaultImageTabItemDataVO as its data type and no members of its own.
 */
package com.telvilia.mobile.rds.extension.imagetabitem;

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO;

public final class ImageTabItemArrowedBorderVO extends ImageTabItemVO<DefaultImageTabItemDataVO> {

}
