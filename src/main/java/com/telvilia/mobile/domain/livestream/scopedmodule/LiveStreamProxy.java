/*
 * Declares the user actions a live-stream screen forwards through a scoped-module proxy. They
 * cover widget paging and "more" clicks, event dialogs and tooltips, coupons, alarms, stream
 * deletion, and streamer and web-fold interactions. Every call is one-way and returns nothing.
 */
package com.telvilia.mobile.domain.livestream.scopedmodule;

import android.view.View;

import com.telvilia.mobile.common.module.di.ScopedModule;
import com.telvilia.mobile.domain.livestream.dto.CouponDTO;
import com.telvilia.mobile.domain.livestream.dto.NormalWidgetEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamEntity;
import com.telvilia.mobile.domain.livestream.dto.StreamerEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveStreamProxy extends ScopedModule.Proxy {
   void requestNormalWidgetNextPage(@NotNull NormalWidgetEntity normalWidget);

   void clickNormalWidgetMore(@NotNull NormalWidgetEntity normalWidget);

   void showEventDialog(@NotNull String eventId);

   void showCampaignTooltip(@NotNull View anchorView, @NotNull String bodyText);

   void clickStreamerView(@NotNull StreamEntity streamEntity);

   /**
    * Only target may be null; the id and the checked flag are passed through as given.
    */
   void clickAlarm(@Nullable Object target, @NotNull String id, boolean checked);

   void clickNoticeWidgetMoreView();

   void swipeNoticeCoupons();

   void showCouponListDialog(@NotNull List<CouponDTO> couponList);

   void clickConditionalCoupon();

   /**
    * With the other overload, a deletion can be requested with either the full stream entity or
    * only its id, each together with a list position.
    */
   void clickDeleteStream(@NotNull StreamEntity streamEntity, int position);

   void clickDeleteStream(@NotNull String streamId, int position);

   void clickExclusiveMore();

   void clickStreamerInfo(@NotNull StreamerEntity streamerEntity);

   void clickStreamerDetailTab(int tabPosition);

   void clickWebFold(@NotNull View view, boolean folded);
}
