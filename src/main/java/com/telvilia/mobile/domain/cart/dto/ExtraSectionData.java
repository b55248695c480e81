/*
 * Holds a nullable gift title and a gift item list that starts out empty, so giftItems can be
 * iterated without a null check.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class ExtraSectionData implements VO {
    public @Nullable String giftTitle;                  // 사은품 타이틀
    public @NonNull List<GiftSection.GiftItem> giftItems = new ArrayList<>(); // 사은품 아이템 리스트
}
