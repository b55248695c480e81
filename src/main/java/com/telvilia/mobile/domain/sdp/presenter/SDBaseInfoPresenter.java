/*
 * Presenter for a product detail page's base-info section that builds a shared display map from
 * the model and hands it to the view for server-driven rendering. Bus actions set up in initViews
 * drive it: vendor item updates rebuild product entries, attribute updates add attribute entries,
 * and init or delayed IO tasks start a review request. The interactor answers that request through
 * onReviewProductIdInfo on this presenter, which stores the result on the model so that a later
 * onReviewClicked can open it. Click handlers turn view events into dialog and log actions on
 * rxBus.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import android.net.Uri;

import com.telvilia.mobile.common.dto.widget.ResourceInfoVO;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.BrandPriceInfoEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.BaseInfoInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.SdpDisplayItemUtil;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.SDBaseInfoViewInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SDBaseInfoPresenter extends SdpPresenter<SDBaseInfoViewInterface, SdpModel> implements BaseInfoInteractor.Callback {
    private final BaseInfoInteractor interactor;
    /**
     * Set on the first review click so the click event log is sent at most once per presenter
     * instance.
     */
    private boolean reviewClickLogged;
    /**
     * Always holds displayData under "map", so the view sees every later change to displayData
     * without viewData being rebuilt.
     */
    private Map<String, Object> viewData = new HashMap<>();
    private Map<String, Object> displayData = new HashMap<>();

    public SDBaseInfoPresenter(int instanceId, final BaseInfoInteractor interactor) {
        super(instanceId);
        this.interactor = interactor;
        viewData.put("map", displayData);
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData emptyData) {
                // An invalid model loads reviews and attributes right away, a gift card detail
                // loads only reviews, and any other page waits for RUN_SINGLE_DELAYED_IO_TASKS to
                // request reviews.
                if (model().invalid) {
                    requestReviewInfo();
                    updateAttributes();
                } else if (model().isGiftCardDetail()) {
                    requestReviewInfo();
                }
            }
        });

        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData emptyData) {
                view().hideBadges();
            }
        });

        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO emptyData) {
                // Clearing also removes attribute and review entries added earlier, unless
                // addProductInfo puts them back.
                displayData.clear();
                SdpDisplayItemUtil.addProductInfo(displayData, model());
                view().loadServerDriven(viewData);
                // The offer badge impression is logged only when addProductInfo produced an
                // "offerBadge" entry.
                if (displayData.get("offerBadge") != null) {
                    rxBus.send(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.OFFER_BADGE);
                }
            }
        });

        subscribe(Action.BASE_ATTR_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData entity) {
                updateAttributes();
            }
        });

        subscribe(Action.PRICE_UPDATED, new ActionCallback<BrandPriceInfoEntity>() {
            @Override
            public void onAction(BrandPriceInfoEntity entity) {
                // An out-of-stock price halves the guarantee badge opacity, and an in-stock price
                // restores it to full.
                view().setGuaranteeBadgeAlpha(entity.isOos() ? 0.5f : 1.0f);
            }
        });

        subscribe(Action.RUN_SINGLE_DELAYED_IO_TASKS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData emptyData) {
                requestReviewInfo();
            }
        });
    }

    private void updateAttributes() {
        SdpDisplayItemUtil.addAttributeInfo(displayData, model().getBaseAttribute());
        // Re-renders only when at least one of the two attribute entries was filled, so an empty
        // attribute update leaves the view untouched.
        if (displayData.get("firstAttribute") != null ||
                displayData.get("secondAttribute") != null) {
            view().loadServerDriven(viewData);
        }
    }

    private void requestReviewInfo() {
        final String baseUrl = model().getLinkInfo().getReviewUrl();

        Map<String, String> params = new HashMap<>();
        params.put("vitaminProductId", model().getProductId());
        params.put("vendorItemId", model().getSelectedVendorItem().getItemId());

        // The two parameters reach the interactor in HashMap iteration order, not in insertion
        // order.
        final List<Map.Entry<String, String>> urlParams = new ArrayList<>();
        urlParams.addAll(params.entrySet());

        // Passing this as the callback routes the result to onReviewProductIdInfo.
        interactor.loadReviewProductInfo(baseUrl, urlParams, this);
    }

    @Override
    public void onReviewProductIdInfo(ReviewProductIdInfoVO reviewProductIdInfoVO) {
        // pageKey changes only for a non-empty survey summary; for example, a summary rendering as
        // "Good fit" becomes "Goodfit", and otherwise the previous pageKey stays.
        if (CollectionUtil.isNotEmpty(reviewProductIdInfoVO.getSurveySummary())) {
            model().pageKey = SpannedUtil.makeSpannedText(reviewProductIdInfoVO.getSurveySummary()).toString().replace(" ", "");
        }

        // The result is stored before the render check, so onReviewClicked can open it even when
        // no review count is shown.
        model().reviewProductIdInfo = reviewProductIdInfoVO;
        SdpDisplayItemUtil.addReviewInfo(displayData, reviewProductIdInfoVO);
        if (displayData.get("reviewCount") != null) {
            view().loadServerDriven(viewData);
            rxBus.send(getLogTag(), Action.SEND_VIEW_LOG, LogKey.PRODUCT_REVIEW);
        }
    }

    public void onReviewClicked() {
        ReviewProductIdInfoVO model = model().reviewProductIdInfo;
        // Clicks before any review result has arrived do nothing.
        if (model == null) {
            return;
        }
        view().openReviews(model);
        if (!reviewClickLogged) {
            reviewClickLogged = true;
            rxBus.send(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_REVIEW);
        }
    }

    public void onShareClicked() {
        rxBus.send(getLogTag(), Action.OPEN_SHARE_DIALOG);
    }

    public void onOfferBadgeClicked() {
        // Reads the badge from the currently selected vendor item under the "OFFER_BADGE" key.
        ResourceInfoVO badgeInfo = model().getSelectedVendorItem().getBadgeMap().get("OFFER_BADGE");
        if (badgeInfo == null) {
            return;
        }
        Uri linkUri = null;
        // A parse exception or a null Uri ends the click silently.
        try {
            linkUri = Uri.parse(badgeInfo.getHelpLink());
        } catch (Exception e) {
            // ignored
        }
        if (linkUri == null) {
            return;
        }
        final Map<String, String> linkParamMap = new HashMap<>();
        Set<String> paramSet = null;
        try {
            paramSet = linkUri.getQueryParameterNames();
        } catch (Exception e) {
            // ignored
        }
        // A help link without query parameters opens no dialog and logs nothing.
        if (CollectionUtil.isEmpty(paramSet)) {
            return;
        }
        // For a repeated name, getQueryParameter returns its first value, so
        // "?title=A&title=B&url=C" yields title A and url C.
        for (final String queryName : paramSet) {
            linkParamMap.put(queryName, linkUri.getQueryParameter(queryName));
        }
        final String dialogTitle = linkParamMap.get("title");
        final String dialogUrl = linkParamMap.get("url");
        // The array is always {title, url}; a missing parameter leaves null in its slot.
        rxBus.send(getLogTag(), Action.OPEN_WEB_DIALOG, new String[]{dialogTitle, dialogUrl});
        rxBus.send(getLogTag(), Action.SEND_EVENT_LOG, LogKey.OFFER_BADGE);
    }
}
