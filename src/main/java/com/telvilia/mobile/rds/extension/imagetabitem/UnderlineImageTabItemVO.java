/*
 * Tab item value type bound to DefaultImageTabItemDataVO data that adds no members to
 * ImageTabItemVO.
 */
package com.telvilia.mobile.rds.extension.imagetabitem;

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO;

public final class UnderlineImageTabItemVO extends ImageTabItemVO<DefaultImageTabItemDataVO> {

}
