/*
 * Data holder for line banner ad info whose only content is a nullable title made of a list of
 * text attributes.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo;

import android.support.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class LineBannerAdInfoVO implements VO {

    @Nullable
    private List<TextAttributeVO> title;

    public List<TextAttributeVO> getTitle() {
        return title;
    }
}
