/*
 * Summary of a collection that Gson fills from the "baseInfo" object of the list response. Each
 * public field receives the JSON key with the same name.
 */
package com.telvilia.mobile.domain.vfp.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public class ClpBaseInfoVo implements DTO, Serializable {
    public String vendorItemPackageId;
    public String title;
    // A primitive, so it reads 0 when the key is absent.
    public int totalCount;
    public String totalCountText;
    public String thumbnailUrl;
    public String bannerUrl;

}
