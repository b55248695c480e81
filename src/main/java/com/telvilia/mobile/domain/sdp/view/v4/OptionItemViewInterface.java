/*
 * Contract for one option row: show a loading or an unavailable state, bind a fully loaded brand
 * option, return to a blank row with reset, and pass click handling and the selected state on to
 * the row itself.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.view.View;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

import java.util.List;

public interface OptionItemViewInterface {
    void showLoading(BrandOptionAttributeVO brandOptionAttributeVO, String title, String imageUrl);
    void showUnavailable(BrandOptionAttributeVO brandOptionAttributeVO, String title, List<TextAttributeVO> description, String imageUrl, boolean clickableEnabled);
    void bindBrandOption(BrandOptionAttributeVO brandOptionAttributeVO, BrandOptionVO optionVO, String imageUrl);
    void reset();
    void setOnClickListener(View.OnClickListener onClickListener);
    void setSelected(boolean selected);
}
