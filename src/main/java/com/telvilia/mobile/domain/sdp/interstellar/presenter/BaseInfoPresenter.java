/*
 * Drives the product header area (name, rating, attributes, brand badge, authors, pick badge and
 * tooltip, pre-order and purchase badges) from the SdpModel looked up for its instance id.
 * RESET_STATUS hides the badge, authors and pick info, VI_UPDATED rebinds everything tied to the
 * current vendor item, and RUN_SINGLE_DELAYED_UI_TASKS binds rating and attributes and may show
 * the one-time pick tooltip. Click handlers post redirect actions on titleBar tagged with the
 * instance id.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ToolTipVO;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpApiUrlVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpAuthorVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpPreOrderInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpSellerInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.BaseInfoInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.search.common.module.SearchDataStore;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;

import java.util.List;

public class BaseInfoPresenter extends SdpPresenter<BaseInfoInterface, SdpModel> {
    /**
     * True once a scroll event reported t at or below pickInfoCollapseScrollY; it starts false, so
     * hidePickInfo cannot fire until such an event has been seen.
     */
    private boolean collapsed;
    private final SearchDataStore searchDataStore;

    public BaseInfoPresenter(final int instanceId, final SearchDataStore searchDataStore) {
        super(instanceId);
        this.searchDataStore = searchDataStore;
    }

    @Override
    protected SdpModel createModel(final int instanceId) {
        return InstanceManager.getSdpModel(instanceId);
    }

    @Override
    protected void subscribeActions() {
        // These three areas are bound again only when VI_UPDATED runs.
        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData param) {
                view().setBrandBadgeVisible(false);
                view().setAuthorsVisible(false);
                view().hidePickInfo();
            }
        });

        subscribe(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(final EmptyData param) {
                bindRatingInfo();
                bindAttributeInfo();

                // Each flag repeats the condition bindAttributeInfo uses to bind a row and also
                // requires a non-empty attribute name. For example, a row that needs hiding with a
                // non-dummy detail but an empty name is still bound, yet its flag is false for the
                // margin.
                final boolean firstNeedHide = model().getAttributeModel().getFirstAttribute().isNeedHide() && !model().getAttributeModel().getFirstDetail().isDummy() && StringUtil.isNotEmpty(model().getAttributeModel().getFirstAttribute().getName());
                final boolean secondNeedHide = model().getAttributeModel().getSecondAttribute().isNeedHide() && !model().getAttributeModel().getSecondDetail().isDummy() && StringUtil.isNotEmpty(model().getAttributeModel().getSecondAttribute().getName());
                view().setReviewTopMargin(firstNeedHide, secondNeedHide);

                // The tooltip is shown at most once while the stored preference flag stays true.
                showPickTooltip();
            }
        });

        subscribe(Action.VI_UPDATED, new ActionCallback<SdpVendorItemVO>() {
            @Override
            public void onAction(final SdpVendorItemVO vendorItem) {
                // Gift card pages append the option name straight onto the title with no
                // separator; for example, title "Card " and option "50" give "Card 50".
                if (model().getPageStyle() == ProductDetailPageStyle.GIFT_CARD_DETAIL) {
                    updateName(model().getProduct().getTitle() + vendorItem.getOptionName());
                } else {
                    updateName(model().getProduct().getTitle());
                }

                bindBrandBadge();
                bindAuthors();
                bindPickInfo();
                bindPreOrder();
                bindPurchaseInfoBadge();
                // Extra padding only for the exact product type USED_PRODUCT; a null type gives
                // false rather than an exception.
                view().setExtraBottomPadding("USED_PRODUCT".equals(model().getProductType()));
            }
        });
    }

    private void bindRatingInfo() {
        // A positive average shows the real rating and logs the review impression; zero or
        // negative shows 0.0 with count 0 and logs nothing.
        if (model().getProduct().getRatingAverage() > 0) {
            view().setRating(model().getProduct().getRatingAverage(), model().getProduct().getRatingCount());
            log(LogKey.PRODUCT_REVIEW);
        } else {
            view().setRating(0.0, 0);
        }
    }

    private void bindAttributeInfo() {
        final AttributeModel attributeModel = model().getAttributeModel();

        // A row is bound only when its attribute needs hiding and its detail is not a dummy;
        // otherwise that row is left untouched.
        if (attributeModel.getFirstAttribute().isNeedHide() && !attributeModel.getFirstDetail().isDummy()) {
            view().setBaseAttribute(attributeModel.getFirstAttribute().getName(), attributeModel.getFirstDetail().getName());
        }

        if (attributeModel.getSecondAttribute().isNeedHide() && !attributeModel.getSecondDetail().isDummy()) {
            view().setSecondAttribute(attributeModel.getSecondAttribute().getName(), attributeModel.getSecondDetail().getName());
        }
    }

    private void updateName(String name) {
        view().setNameText(name);
    }

    private void bindBrandBadge() {
        final List<TextAttributeVO> brandShopText = model().getProduct().getBrandShopExpression();
        // Only the first entry's text is checked; the whole list is passed to the view.
        final boolean brandShopTextAvailable = CollectionUtil.isNotEmpty(brandShopText)
                && StringUtil.isNotEmpty(brandShopText.get(0).getText());

        if (brandShopTextAvailable) {
            view().setBrandBadge(brandShopText);
            view().setBrandBadgeVisible(true);
            log(LogKey.BRAND_NAME_IMPRESSION);
        } else {
            view().setBrandBadgeVisible(false);
        }
    }

    private void bindAuthors() {
        final List<SdpAuthorVO> authors = model().getAttributeModel().getSelectedOption().getAuthors();
        // With no authors nothing is called, so the area keeps whatever state it was last given.
        if (CollectionUtil.isNotEmpty(authors)) {
            final SdpApiUrlVO apiUrlVO = model().getProduct().getApiUrl();
            String searchItemScheme = apiUrlVO == null ? "" : apiUrlVO.getSearchItemScheme();
            view().setAuthors(authors, searchItemScheme);
            log(LogKey.BOOK_AUTHOR);
        }
    }

    private void bindPickInfo() {
        final SdpVendorItemVO vendorItem = model().getVendorItem();

        // Shows pick info when both it and its badge exist; unlike showPickTooltip, the badge text
        // is not checked.
        if (vendorItem.getPickInfo() == null || vendorItem.getPickInfo().getBadge() == null) {
            view().setPickInfoVisible(false);
        } else {
            view().setPickInfo(vendorItem.getPickInfo());
            view().setPickInfoVisible(true);
        }
    }

    private void bindPreOrder() {
        List<SdpPreOrderInfoVO> preOrderList = model().getVendorItem().getPreOrderList();
        // Only the first pre-order entry is used; an empty or null list passes null to the view.
        final SdpPreOrderInfoVO preOrder = CollectionUtil.isNotEmpty(preOrderList)
                                           ? preOrderList.get(0)
                                           : null;
        view().setPreOrder(preOrder);
    }

    private void bindPurchaseInfoBadge() {
        view().setPurchaseInfoBadge(model().getVendorItem().getPurchaseInfo());
    }

    private void showPickTooltip() {
        final SdpVendorItemVO vendorItem = model().getVendorItem();
        if (vendorItem.getPickInfo() != null && vendorItem.getPickInfo().getBadge() != null &&
            StringUtil.isNotEmpty(vendorItem.getPickInfo().getBadge().getText())) {
            // The preference is read with default false and set to true right after showing, so
            // later calls skip the tooltip.
            if (!SdpSharedPref.getBoolean("SDP_COUPICK_TOOLTIP", false)) {
                showTooltip(vendorItem.getPickInfo().getBadge().getText(), false);
                SdpSharedPref.putBoolean("SDP_COUPICK_TOOLTIP", true);
            }
        }
    }

    public void onReviewClick() {
        // Proceeds when the rating average is not negative (zero passes) and the product id is
        // positive. The help-URL redirect is taken only for non-direct delivery with a non-empty
        // help URL on the first seller review score; every other case opens the review screen.
        if (!(model().getProduct().getRatingAverage() < 0) && model().getProductId() > 0) {
            final ReviewProductIdInfoVO vo = new ReviewProductIdInfoVO();
            vo.setProductId(model().getProductId());
            vo.setVendorId(model().getVendorId());
            vo.setSurveyAvailable(true);
            vo.setRatingAvailable(true);
            vo.setReviewAvailable(true);

            final SdpSellerInfoVO sellerInfoVO = model().getVendorItem().getSellerInfo();
            if (sellerInfoVO != null && !CollectionUtil.isEmpty(sellerInfoVO.getSellerReviewScore()) && sellerInfoVO.getSellerReviewScore().get(0) != null) {
                final String helpUrl = sellerInfoVO.getSellerReviewScore().get(0).getHelpUrl();

                if (!StringUtil.isEmpty(helpUrl)) {
                    if (model().getVendorItem().getDeliveryType().isDirectDelivery()) {
                        view().openReview(vo);
                    } else {
                        // The help URL is decoded, {tab} becomes product, and the id is appended
                        // with &, so productId 123 adds &productId=123.
                        String url = UrlUtil.decodeUrl(helpUrl).replace("{tab}", "product");
                        url += ("&productId=" + model().getProductId());
                        titleBar.post(getInstanceId(), Action.REDIRECT_BY_SCHEME, url);
                    }
                } else {
                    view().openReview(vo);
                }
            } else {
                view().openReview(vo);
            }
            log(LogKey.CLICK_REVIEW);
        }
    }

    public void onShareClick() {
        titleBar.post(getInstanceId(), Action.OPEN_SHARE_DIALOG);
    }

    public void onAuthorClick(final String itemScheme) {
        // Clears the search store's save-keyword flag before redirecting to the author scheme.
        searchDataStore.setSaveKeyword(false);
        titleBar.post(getInstanceId(), Action.REDIRECT_BY_SCHEME, itemScheme);
        log(LogKey.BOOK_AUTHOR_CLICK);
    }

    public void onBrandClick() {
        final List<TextAttributeVO> brandShopText = model().getProduct().getBrandShopExpression();
        // Uses only the first brand entry's help URL; nothing is posted or logged when it is
        // empty, even if the badge shows from its text.
        if (CollectionUtil.isNotEmpty(brandShopText)) {
            final String scheme = brandShopText.get(0).getHelpUrl();
            if (StringUtil.isNotEmpty(scheme)) {
                titleBar.post(getInstanceId(), Action.REDIRECT_BY_SCHEME, scheme);
                log(LogKey.BRAND_NAME_CLICK);
            }
        }
    }

    /**
     * The text width is capped at 195 dp, with 12 dp of padding and a 4 dp bottom margin, all
     * converted to pixels. isRedisplay passes through to the view unchanged.
     */
    public void showTooltip(String text, boolean isRedisplay) {
        // 텍스트뷰 최대 넓이 - padding
        final ToolTipVO vo = new ToolTipVO()
                .withText(text)
                .withTextMaxWidth(WidgetUtil.dpToPixel(195))
                .withPadding(WidgetUtil.dpToPixel(12))
                .withMarginBottom(WidgetUtil.dpToPixel(4));
        view().updatePickInfoTooltip(vo, isRedisplay);
    }

    @SuppressWarnings("common-rule")
    public void logCouPickTooltipClick(boolean isOpen) {
        log(LogKey.COU_PICK_TOOLTIP_CLICK, "isOpen", String.valueOf(isOpen));
    }

    public void onScrollChanged(final int l, final int t, final int oldl, final int oldt, final int pickInfoCollapseScrollY) {
        // Hides pick info once per crossing. With a threshold of 300: t 100 sets collapsed, t 350
        // hides and clears the flag, t 400 does nothing, and t 200 sets it again. l, oldl and oldt
        // are ignored.
        if (collapsed && t > pickInfoCollapseScrollY) {
            view().hidePickInfo();
            collapsed = false;
        } else if (!collapsed && t <= pickInfoCollapseScrollY) {
            collapsed = true;
        }
    }
}
