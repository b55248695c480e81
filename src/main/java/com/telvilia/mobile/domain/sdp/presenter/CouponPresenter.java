/*
 * Drives the coupon section of a product detail screen: on bus actions it rebuilds a code-keyed
 * map of downloadable tickets, shows a summary, and binds either the coupon list or nothing
 * depending on the selected tab. Single or bulk download taps become download requests, with
 * coupon codes, condition values and optional price parameters added to a URL template. Results
 * come back through the interactor callback, which writes downloaded and applicable flags into the
 * same ticket objects held in the map, so the item refresh and the download-all button state both
 * read from that shared map. The selected tab and a new badge are kept in settings and shared
 * preferences, and a list impression is logged once per reset.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.product.ProductDetailEntityType;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponPromotionTicketVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.PriceInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.CouponInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.util.rxbus.StringMap;
import com.telvilia.mobile.domain.sdp.view.CouponViewInterface;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadAllResultVO;
import com.telvilia.mobile.domain.sdp.vo.CouponDownloadSingleResultVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponPresenter extends SdpPresenter<CouponViewInterface, SdpModel> implements CouponInteractor.Callback {
    /**
     * Used both as the settings key for the selected tab and as the prefix of the new-badge key.
     */
    private static final String couponViewName = ProductDetailEntityType.COUPON_VIEW.name();

    /**
     * Filled from the entity's coupon list in updateCouponList; a later ticket with a duplicate
     * code replaces an earlier one, so isAllDownloaded and downloadAllCoupons see one ticket per
     * code.
     */
    private Map<String, CouponDownloadTicketVO> ticketsByCode = new HashMap<>();
    private CouponInteractor couponInteractor;
    private DeviceUser deviceUser;
    /**
     * Read from preferences on each updateView, defaulting to true, and cleared the first time the
     * user picks a tab while it is set.
     */
    private boolean newBadgeVisible;
    /**
     * Set when the coupon-list impression is posted and reset only by RESET_STATUS.
     */
    private boolean impressionLogged;

    public CouponPresenter(int instanceId, CouponInteractor couponInteractor, DeviceUser deviceUser) {
        super(instanceId);
        this.couponInteractor = couponInteractor;
        this.deviceUser = deviceUser;
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void updateView() {
        super.updateView();

        // The persisted tab index, default 0, is copied into the model so updateCouponList can
        // read it back through getIntegerSetting.
        int index = SdpSharedPref.getInt(couponViewName, 0);
        model().putIntegerSetting(couponViewName, index);

        newBadgeVisible = SdpSharedPref.getBoolean(getNewBadgeKey(), true);
    }

    private String getNewBadgeKey() {
        return couponViewName + "_IS_NEW";
    }

    @Override
    protected void initViews() {
        // A reset clears the list and rearms the impression flag, so the next bind to tab 1 logs
        // the impression again.
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                view().clearCoupons();
                impressionLogged = false;
            }
        });

        subscribe(Action.PROMOTION_INFO_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                updateCouponList();
            }
        });
    }

    /**
     * Does nothing unless the entity exists and has both a non-empty promotion list and a
     * non-empty coupon list; an entity with coupons but no promotions leaves the previous map and
     * view untouched.
     */
    private void updateCouponList() {
        CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
        if (couponDownloadEntity != null && !CollectionUtil.isEmpty(couponDownloadEntity.getPromotionList())) {
            List<CouponDownloadTicketVO> couponList = couponDownloadEntity.getCouponList();
            if (!CollectionUtil.isEmpty(couponList)) {
                // Clearing first drops codes from an earlier entity, so isAllDownloaded reflects
                // only the current coupons.
                ticketsByCode.clear();
                for (CouponDownloadTicketVO vo : couponList) {
                    ticketsByCode.put(vo.getCode(), vo);
                }

                int tab = model().getIntegerSetting(couponViewName);
                view().showSummary(couponDownloadEntity.getSummary(), couponDownloadEntity.getMaxDiscount(), tab);
                view().setNewIndicatorVisible(newBadgeVisible);
                bindCouponEntity(tab, couponDownloadEntity);
            }
        }
    }

    /**
     * Binds the chosen tab and stores it as the current tab setting; if the badge is still
     * showing, it is hidden and false is written to the model setting under the badge key, so this
     * happens only once.
     */
    public void onCouponPageSelected(int tab) {
        CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
        if (couponDownloadEntity == null) {
            return;
        }
        bindCouponEntity(tab, couponDownloadEntity);
        model().putIntegerSetting(couponViewName, tab);

        if (newBadgeVisible) {
            newBadgeVisible = false;
            view().setNewIndicatorVisible(false);
            model().putBooleanSetting(getNewBadgeKey(), false);
        }
    }

    /**
     * Only tab 1 shows the downloads; any other value, including the default 0, hides the coupons.
     */
    private void bindCouponEntity(int tab, CouponDownloadEntity entity) {
        if (tab == 1) {
            view().showCouponDownloads(entity);
            view().setDownloadAllButtonStatus(isAllDownloaded());

            // The impression is logged only once until the status is reset
            if (!impressionLogged) {
                impressionLogged = true;
                rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.COUPON_LIST_IMPRESSION).put("couponIds", entity.getCouponIds()).put("promotionIds", entity.getPromotionIds()));
            }
        } else {
            view().hideCoupons();
        }
    }

    /**
     * An out-of-range index or a missing entity results in no log and no navigation.
     */
    public void onPromotionClick(int index) {
        CouponPromotionTicketVO promotion = getPromotion(index);
        if (promotion != null) {
            rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.COUPON_LIST_PROMOTION_CLICK).put("promotionId", promotion.getPromotionId()));
            view().handleScheme(promotion.getLink());
        }
    }

    private CouponPromotionTicketVO getPromotion(int index) {
        CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
        if (couponDownloadEntity != null) {
            List<CouponPromotionTicketVO> list = couponDownloadEntity.getPromotionList();
            if (!CollectionUtil.isEmpty(list) && CollectionUtil.isValidIndex(list, index)) {
                return list.get(index);
            }
        }

        return null;
    }

    /**
     * Skips tickets already downloaded and entities with an empty URL template; a logged-out user
     * gets a LOGIN action instead, and no request is made.
     */
    public void downloadCoupon(int groupIndex, int childIndex, CouponDownloadTicketVO couponDownloadTicketVO) {
        CouponDownloadEntity entity2 = model().getCouponDownloadEntity2();
        if (entity2 != null && !couponDownloadTicketVO.hasDownloaded()) {
            String downloadUrl = entity2.getDownloadAllUrl();
            if (!StringUtil.isEmpty(downloadUrl)) {
                if (!deviceUser.isLoggedIn()) {
                    rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
                    return;
                }

                // The template's {code} placeholder takes this single code; with code A1 and
                // condition value 500, the URL gains A1 in place of {code} and then
                // &conditionValues=500.
                String url = downloadUrl.replace("{code}", couponDownloadTicketVO.getCode());
                url += "&conditionValues=" + couponDownloadTicketVO.getConditionValue();

                // Price parameters are added only when the price info, its inner VO and the nested
                // price entity are all non-null; otherwise the URL carries only codes and
                // condition values.
                BrandPriceInfoEntity priceInfo = model().getPriceInfo();
                if (priceInfo != null) {
                    PriceInfoVO priceInfoVO = priceInfo.getPriceInfo();
                    if (priceInfoVO != null) {
                        PriceInfoEntity coupangPriceInfo = priceInfoVO.getCoupangPriceInfo();
                        if (coupangPriceInfo != null) {
                            url += "&price=" + coupangPriceInfo.getPrice() + "&finalPrice=" + priceInfoVO.getFinalPrice();
                        }
                    }
                }

                // Passing the real group and child indexes makes onCouponsDownloaded refresh just
                // this item.
                couponInteractor.downloadAllCoupons(url, groupIndex, childIndex, this);
                rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.COUPON_LIST_DOWNLOAD_CLICK).put("couponIds", couponDownloadTicketVO.getCode()));
            }
        }
    }

    /**
     * Handles both kinds of request: a childIndex of -1, which downloadAllCoupons sends, resets
     * the whole selection, while any other index refreshes one item. Results are applied to the
     * map before the download-all button state is recomputed, so the button reflects the new
     * flags, and a non-empty server message is shown as a toast.
     */
    @Override
    public void onCouponsDownloaded(CouponDownloadAllResultVO vo, int groupIndex, int childIndex) {
        List<CouponDownloadSingleResultVO> list = vo.couponDownloadList;
        if (CollectionUtil.isNotEmpty(list)) {
            applyDownloadResults(list);
        }

        if (childIndex != -1) {
            view().updateCouponItem(groupIndex, childIndex);
        } else {
            view().resetCouponSelection();
        }

        view().setDownloadAllButtonStatus(isAllDownloaded());

        String message = vo.message;
        if (StringUtil.isNotEmpty(message)) {
            view().showToast(message);
        }
    }

    /**
     * Returns true for an empty map, so with no coupons loaded the button is set as all downloaded
     * and downloadAllCoupons returns early.
     */
    private boolean isAllDownloaded() {
        for (CouponDownloadTicketVO vo : ticketsByCode.values()) {
            if (!vo.hasDownloaded()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Null results and codes not present in the map are skipped; a matching ticket gets both flags
     * overwritten in place.
     */
    private void applyDownloadResults(List<CouponDownloadSingleResultVO> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        for (CouponDownloadSingleResultVO vo : list) {
            if (vo == null) {
                continue;
            }

            CouponDownloadTicketVO ticket = ticketsByCode.get(vo.code);
            if (ticket == null) {
                continue;
            }

            ticket.setDownloaded(vo.downloaded);
            ticket.setApplicable(vo.applicable);
        }
    }

    /**
     * Returns early when the entity is missing, the URL template is empty or every ticket is
     * downloaded, and checks login before any request is built.
     */
    public void downloadAllCoupons() {
        CouponDownloadEntity couponDownloadEntity = model().getCouponDownloadEntity2();
        if (couponDownloadEntity != null) {
            String downloadUrl = couponDownloadEntity.getDownloadAllUrl();
            if (StringUtil.isEmpty(downloadUrl) || isAllDownloaded()) {
                return;
            }

            if (!deviceUser.isLoggedIn()) {
                rxBus.post(getLogTag(), Action.LOGIN, StringMap.EMPTY);
                return;
            }

            StringBuilder codeBuilder = new StringBuilder();
            StringBuilder valueBuilder = new StringBuilder();
            // Codes and condition values are collected in the same pass, so the nth code and the
            // nth value belong to the same ticket, and tickets with empty codes are left out of
            // both lists; HashMap iteration order means the order need not match the coupon list.
            for (CouponDownloadTicketVO ticket : ticketsByCode.values()) {
                if (!ticket.hasDownloaded() && StringUtil.isNotEmpty(ticket.getCode())) {
                    codeBuilder.append(ticket.getCode()).append(",");
                    valueBuilder.append(ticket.getConditionValue()).append(",");
                }
            }

            // Trims the trailing comma: tickets A and B with values 10 and 20 give A,B and 10,20.
            if (codeBuilder.length() > 0) {
                codeBuilder.deleteCharAt(codeBuilder.length() - 1);
            }

            if (valueBuilder.length() > 0) {
                valueBuilder.deleteCharAt(valueBuilder.length() - 1);
            }

            String url = downloadUrl.replace("{code}", codeBuilder);
            url += "&conditionValues=" + valueBuilder;

            BrandPriceInfoEntity priceInfo = model().getPriceInfo();
            if (priceInfo != null) {
                PriceInfoVO priceInfoVO = priceInfo.getPriceInfo();
                if (priceInfoVO != null) {
                    PriceInfoEntity coupangPriceInfo = priceInfoVO.getCoupangPriceInfo();
                    if (coupangPriceInfo != null) {
                        url += "&price=" + coupangPriceInfo.getPrice() + "&finalPrice=" + priceInfoVO.getFinalPrice();
                    }
                }
            }

            // -1 for both indexes marks a bulk request for onCouponsDownloaded.
            couponInteractor.downloadAllCoupons(url, -1, -1, this);
            // The logged couponIds value is the same comma-joined code string sent in the URL.
            rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.create(LogKey.COUPON_LIST_DOWNLOAD_ALL_CLICK).put("couponIds", codeBuilder.toString()));
        }
    }

    public boolean isCouponEnabled() {
        return model().isBenefitDefault();
    }
}
