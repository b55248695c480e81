/*
 * Image tab item model that carries RoundedImageTabItemDataVO data and declares no members of its
 * own.
 */
package com.telvilia.mobile.rds.extension.imagetabitem;

import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemDataVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO;

public final class SquareImageTextTabItemVO extends ImageTabItemVO<RoundedImageTabItemDataVO> {

}
