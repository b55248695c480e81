/*
 * Data holder for one line banner action unit, exposing a nullable image through its single
 * getter.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo;

import android.support.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

public class LineBannerActionUnitVO implements VO {
    @Nullable
    private ImageVO image;

    public ImageVO getImage() {
        return image;
    }
}
