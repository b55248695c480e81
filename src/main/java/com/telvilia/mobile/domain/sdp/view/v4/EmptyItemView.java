/*
 * Implements every OptionItemViewInterface callback as a no-op, so it can stand wherever an option
 * item view is expected while ignoring resets, bindings, loading and unavailable states, click
 * listeners and selection.
 */
package com.telvilia.mobile.domain.sdp.view.v4;

import android.view.View;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandOptionAttributeVO;
import com.telvilia.mobile.domain.sdp.vo.BrandOptionVO;

import java.util.List;

/**
 * Holds no state and every method returns at once, so calls in any order or count leave nothing on
 * screen.
 */
public class EmptyItemView implements OptionItemViewInterface{

    @Override
    public void reset() {

    }

    @Override
    public void bindBrandOption(BrandOptionAttributeVO attributeName, BrandOptionVO brandOption, String attributeStyle) {

    }

    @Override
    public void showLoading(BrandOptionAttributeVO attributeName, String title, String imageUrl) {

    }

    @Override
    public void showUnavailable(BrandOptionAttributeVO attributeName, String title, List<TextAttributeVO> attributeStyle, String imageUrl, boolean soldOut) {

    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {

    }

    @Override
    public void setSelected(boolean selected) {

    }
}
