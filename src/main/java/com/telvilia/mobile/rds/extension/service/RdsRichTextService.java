package com.telvilia.mobile.rds.extension.service;

import android.content.Context;
import android.widget.TextView;

import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView;
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateComponentView;
import com.telvilia.mobile.rds.parts.FlagBadge;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.view.business.BusinessFlagBadge;
import com.telvilia.mobile.rds.view.business.BusinessFlagBadgeSmall;

import org.jetbrains.annotations.NotNull;

/**
 * Factories for views placed inside rich text. Each method must return a non-null view for the
 * given context. Unlike RdsViewCreatorService, createTag takes no style, and only this service
 * creates the business flag badges.
 */
public interface RdsRichTextService extends Service{

    /**
     * 리치텍스트 로컬에서 사용할 TextView 를 생성하는 함수
     */
    @NotNull
    TextView createTextView(@NotNull Context context);


    /**
     * 리치텍스트 로컬에서 사용할 비지니스 플래그뱃지를 생성하는 함수
     */
    @NotNull
    BusinessFlagBadge createBusinessFlagBadge(@NotNull Context context);

    /**
     * 리치텍스트 로컬에서 사용할 작은 비지니스 플래그뱃지를 생성하는 함수
     */
    @NotNull
    BusinessFlagBadgeSmall createBusinessFlagBadgeSmall(@NotNull Context context);

    /**
     * 리치텍스트 로컬에서 사용할 플래그뱃지를 생성하는 함수
     */
    @NotNull
    FlagBadge createFlagBadge(@NotNull Context context);

    /**
     * 리치텍스트 로컬에서 사용할 태그를 생성하는 함수
     */
    @NotNull
    Tag createTag(@NotNull Context context);

    /**
     * 리치텍스트 로컬에서 사용할 뱃지컴포넌트뷰를 생성하는 함수
     */
    @NotNull
    BadgeComponentView createBadgeComponentView(@NotNull Context context);

    /**
     * 리치텍스트 로컬에서 사용할 할인율표시컴포넌트뷰를 생성하는 함수
     */
    @NotNull
    DiscountRateComponentView createDiscountRate(@NotNull Context context);
}
