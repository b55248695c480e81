package com.telvilia.mobile.commonui.fragment.optiontablebottomsheet;

import com.telvilia.front.datamodel.common.definition.search.ContentVO;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * Local content VO for the option table bottom sheet.
 */
public final class OptionTableBottomSheetLocalContentVO extends ContentVO<OptionTableBottomSheetContentVO> implements VO {
}
