/*
 * Value object pairing a nullable benefit title with a nullable list of gift items; each nested
 * item carries an id, image URL, name, description, width and height.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class GiftSection implements VO {
    public @Nullable String giftBenefitTitle;
    /**
     * Unlike ExtraSectionData.giftItems, this list has no default and may be null.
     */
    public @Nullable List<GiftItem> giftItemList;

    public static class GiftItem implements VO {
        public long vendorItemId;       // 아이템 id
        public @Nullable String imageUrl;          // 이미지 url
        public @Nullable String name;              // 상품명
        public @Nullable String description;       // 설명
        public int width;               // 가로 크기
        public int height;              // 세로 크기
    }
}
