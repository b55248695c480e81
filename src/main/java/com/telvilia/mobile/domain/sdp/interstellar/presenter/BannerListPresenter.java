/*
 * Keeps the view's banner list in step with the shared model. On VI_UPDATED it adds the vendor
 * item's resource banners. On COUPON_DOWNLOAD_UPDATED it turns displayable promotion tickets into
 * VFP_BANNER items and appends them. On RESET_STATUS and onDestroy it clears them. Clicks on
 * banners with a help URL are logged and posted as REDIRECT_BY_SCHEME. The promotionTickets array
 * links each clicked VFP banner back to its ticket through the banner's weight.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.sdp.common.model.dto.ComplexBannerItem;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadDTO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpResourceVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.BannerListViewInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class BannerListPresenter extends SdpPresenter<BannerListViewInterface, SdpModel> {

    /**
     * Maps each displayed promotion ticket's index, counted from 0 in display order, to that
     * ticket. logVfpBannerClick reads it to find the promotion id.
     */
    @NonNull
    private final SparseArray<CouponPromotionTicketVO> promotionTickets = new SparseArray<>();

    public BannerListPresenter(int instanceId) {
        super(instanceId);
    }

    /**
     * Only adds banners, and nulls are skipped. Removing them is left to RESET_STATUS and
     * onDestroy. Each added banner also logs an impression.
     */
    private void bindBanners(@NonNull SdpVendorItemVO vi) {
        for (SdpResourceVO resource : vi.getBannerList()) {
            if (resource != null) {
                getView().addBanner(resource, vi.isSoldOut());
                logBannerImpression(resource);
            }
        }
    }

    /**
     * A null or empty promotion list returns early. In that case the earlier tickets stay in
     * promotionTickets.
     */
    private void bindCouponPromotions(@NonNull CouponDownloadDTO couponDownloadDTO) {
        List<CouponPromotionTicketVO> promotionTicketVOList = couponDownloadDTO.getPromotionList();
        if (CollectionUtil.isEmpty(promotionTicketVOList)) {
            return;
        }
        promotionTickets.clear();
        for (CouponPromotionTicketVO promotionTicket : promotionTicketVOList) {
            if (promotionTicket != null && promotionTicket.isDisplay() && !promotionTicket.isPromotionBannerEmpty()) {

                ComplexBannerItem item = new ComplexBannerItem();
                item.setHeader1(promotionTicket.getBannerTitle());
                item.setHeader2(promotionTicket.getBannerDescription());
                item.setHeader3(promotionTicket.getCondition());
                item.setUrl(promotionTicket.getImage());
                item.setHelpUrl(promotionTicket.getLink());
                // Stores the ticket's index in the weight. For the third displayed ticket, size is
                // 2 and the weight becomes 102. logVfpBannerClick subtracts 100 to get back to
                // index 2.
                item.setWeight(100 + promotionTickets.size());
                item.setStyle("VFP_BANNER");
                item.setKey("VFP_BANNER");

                getView().appendBanner(item);

                // The size is read before the put, so it equals this ticket's index. The summary
                // impression is therefore logged only for the first displayed ticket of each call.
                logVfpBannerImpression(promotionTickets.size());
                // Put last, after the weight and log have used the size, so that the keys run 0,
                // 1, 2 without gaps.
                promotionTickets.put(promotionTickets.size(), promotionTicket);
            }
        }
    }

    private void logBannerClick(@NonNull SdpResourceVO banner) {
        if ("SELLER_COLLECTION_BANNER".equals(banner.getKey())) {
            sendLumberjackLog(LogKey.SELLER_COLLECTION_BANNER_CLICK);
        }
        sendLumberjackLogWithPairs(LogKey.BANNER_ITEM_CLICK, "key", banner.getKey());
    }

    private void logBannerImpression(@NonNull SdpResourceVO banner) {
        if ("SELLER_COLLECTION_BANNER".equals(banner.getKey())) {
            sendLumberjackLog(LogKey.SELLER_COLLECTION_BANNER_IMPRESSION);
        }
        sendLumberjackLogWithPairs(LogKey.BANNER_ITEM_IMPRESSION, "key", banner.getKey());
    }

    private void logVfpBannerClick(@NonNull SdpResourceVO banner) {
        // Reverses the weight encoding from bindCouponPromotions. If no ticket is stored at that
        // index, it logs an empty promotion id.
        int index = banner.getWeight() - 100;
        CouponPromotionTicketVO promotionTicketVO = promotionTickets.get(index);
        sendLumberjackLogWithPairs(LogKey.VFP_BANNER_CLICK,
                "promotionId", promotionTicketVO != null ? promotionTicketVO.getPromotionId() : "",
                "index", String.valueOf(index));
    }

    /**
     * Sends the promotion ids and displayed ids once per binding, with empty strings when the
     * vendor item has no coupon DTO.
     */
    private void logVfpBannerImpression(int index) {
        if (index == 0) {
            CouponDownloadDTO couponDownloadDTO = getModel().getCurrentVendorItem().getCouponDownloadDto();
            sendLumberjackLogWithPairs(LogKey.VFP_BANNER,
                    "promotionIds", couponDownloadDTO == null ? "" : couponDownloadDTO.getPromotionIds(),
                    "displayedIds", couponDownloadDTO != null ? couponDownloadDTO.getDisplayedPromotionIds() : "");
        }
    }

    @Override
    public void onDestroy() {
        getView().clearBanners();
        super.onDestroy();
    }

    /**
     * A banner that is null or has an empty help URL is ignored, with no log and no redirect. VFP
     * banners are matched by key and get their own click log.
     */
    public void onBannerClick(@Nullable SdpResourceVO banner) {
        if (banner != null) {
            String helpUrl = banner.getHelpUrl();
            if (!StringUtil.isEmpty(helpUrl)) {
                if ("VFP_BANNER".equals(banner.getKey())) {
                    logVfpBannerClick(banner);
                } else {
                    logBannerClick(banner);
                }
                // The help URL is handed on as a scheme for some subscriber to redirect to.
                rxBus.post(getLogTag(), Action.REDIRECT_BY_SCHEME, helpUrl);
            }
        }
    }

    @NonNull
    @Override
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        // Clears the banners so that a later VI_UPDATED or coupon update starts from an empty
        // list.
        subscribeAction(Action.RESET_STATUS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                getView().clearBanners();
            }
        });
        // Passes the posted vendor item straight to bindBanners. The later impression log for
        // promotions reads the current item from the model instead.
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO newVI) {
                bindBanners(newVI);
            }
        });
        subscribeAction(Action.COUPON_DOWNLOAD_UPDATED, new ActionProcessor<CouponDownloadDTO>() {
            @Override
            public void process(@NonNull CouponDownloadDTO data) {
                bindCouponPromotions(data);
            }
        });
    }

}
