/*
 * Drives the product's base-info block: its name, the selected attributes and the review rating.
 * initViews subscribes to bus actions, and each handler reads the per-instance SdpModel. Review
 * info is loaded through the interactor, which calls back onReviewProductIdInfo. That callback
 * stores the result in the shared model, where onReviewClicked later reads it. Click handlers post
 * view, event and lumberjack log actions on rxBus instead of logging directly.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.log.LumberJackLog;
import com.telvilia.mobile.domain.sdp.model.BaseInfoInteractor;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.presenter.viewmodel.AttributeModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.BaseInfoInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseInfoPresenter extends SdpPresenter<BaseInfoInterface, SdpModel> implements BaseInfoInteractor.Callback {

    private final BaseInfoInteractor interactor;
    /**
     * Makes the CLICK_REVIEW event log fire once per presenter instance, while the lumberjack log
     * fires on every click.
     */
    private boolean reviewClickLogged;

    public BaseInfoPresenter(int instanceId, BaseInfoInteractor interactor) {
        super(instanceId);
        this.interactor = interactor;
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        // The model is looked up by instance id, so every presenter built with the same id shares
        // one SdpModel.
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                // When the model's invalid flag is set, reviews load and attributes show right
                // away; gift-card detail loads reviews only; any other case waits for
                // RUN_SINGLE_DELAYED_IO_TASKS.
                if (model().invalid) {
                    loadReviews();
                    showAttributes();
                } else if (model().isGiftCardDetail()) {
                    loadReviews();
                }
            }
        });
        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO vendorItemVO) {
                // Gift-card detail takes its name from the vendor item name, while other products
                // use the vendor item title.
                if (model().isGiftCardDetail()) {
                    showName(vendorItemVO.getVendorItemName());
                } else {
                    showName(vendorItemVO.getTitle());
                }
            }
        });
        subscribe(Action.BASE_ATTR_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                showAttributes();
            }
        });
        subscribe(Action.RUN_SINGLE_DELAYED_IO_TASKS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData data) {
                loadReviews();
            }
        });
    }

    private void showName(String name) {
        view().setNameText(name);
    }

    private void showAttributes() {
        AttributeModel attributeModel = model().getAttributeModel();
        // An attribute row is shown only when its list reports isNeedHide and the selected value
        // is not a dummy, so both checks must pass for each of the two rows.
        if (attributeModel.firstAttributeList.isNeedHide() && !attributeModel.getFirstSelectedAttribute().isDummy()) {
            view().showFirstAttribute(attributeModel.firstAttributeList.getTypeName(), attributeModel.getFirstSelectedAttribute().getValueName());
        }
        if (attributeModel.secondAttributeList.isNeedHide() && !attributeModel.getSecondSelectedAttribute().isDummy()) {
            view().showSecondAttribute(attributeModel.secondAttributeList.getTypeName(), attributeModel.getSecondSelectedAttribute().getValueName());
        }
    }

    private void loadReviews() {
        String url = model().getPageApiUrlInfo().getReviewUrl();
        // With two keys in a HashMap, the order of the entries passed to the interactor is not
        // fixed.
        Map<String, String> params = new HashMap<>();

        params.put("vitaminProductId", model().getInitialProductId());
        params.put("vendorItemId", model().getSelectedVendorItem().getItemId());
        List<Map.Entry<String, String>> paramList = new ArrayList<>();
        paramList.addAll(params.entrySet());
        // Passing this as the callback routes the result to onReviewProductIdInfo.
        interactor.loadReviewProductInfo(url, paramList, this);
    }

    @Override
    public void onReviewProductIdInfo(ReviewProductIdInfoVO reviewProductIdInfoVO) {
        if (CollectionUtil.isNotEmpty(reviewProductIdInfoVO.getSurveySummary())) {
            // The page key is the plain text of the spanned survey summary with every space
            // removed, so "A B" becomes "AB"; it is left unchanged when the summary is empty.
            model().pageKey = SpannedUtil.buildSpanned(reviewProductIdInfoVO.getSurveySummary()).toString().replace(" ", "");
        }
        // Stored before the rating check so that onReviewClicked can open the review page even
        // when no rating is shown.
        model().reviewProductIdInfo = reviewProductIdInfoVO;
        if (hasReviewRating(reviewProductIdInfoVO)) {
            view().showRating(reviewProductIdInfoVO.getRatingSummaryTotal().getRatingAverage(), reviewProductIdInfoVO.getTotalElements());
            // The PRODUCT_REVIEW view log is posted on each load that yields a rating, not just
            // once.
            rxBus.post(getLogTag(), Action.SEND_VIEW_LOG, LogKey.PRODUCT_REVIEW);
        } else {
            // With no usable rating, the view is reset to a rating of 0.0 over 0 reviews.
            view().showRating(0.0, 0);
        }
    }

    private boolean hasReviewRating(ReviewProductIdInfoVO reviewProductIdInfo) {
        // All three conditions must hold: a review category, a non-null summary total and at least
        // one element. For example, a total of 0 elements falls back to the empty rating.
        return reviewProductIdInfo.isReviewCategory()
            && reviewProductIdInfo.getRatingSummaryTotal() != null
            && reviewProductIdInfo.getTotalElements() > 0;
    }

    public void onReviewClicked() {
        ReviewProductIdInfoVO reviewProductIdInfoVO = model().reviewProductIdInfo;
        // Clicks that arrive before the review callback has stored any info are ignored.
        if (reviewProductIdInfoVO == null) {
            return;
        }
        // The role code is copied from whichever vendor item is selected at click time, so it can
        // differ from the item used when the reviews were loaded.
        reviewProductIdInfoVO.setRoleCode(model().getSelectedVendorItem().getRoleCode());
        view().showReviewPage(reviewProductIdInfoVO);
        if(!reviewClickLogged){
            reviewClickLogged = true;
            rxBus.post(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_REVIEW);
        }
        rxBus.post(getLogTag(), Action.SEND_LUMBERJACK_LOG, LumberJackLog.of(LogKey.CLICK_REVIEW));
    }

    public void onShareClicked() {
        rxBus.post(getLogTag(), Action.OPEN_SHARE_DIALOG);
    }

}
