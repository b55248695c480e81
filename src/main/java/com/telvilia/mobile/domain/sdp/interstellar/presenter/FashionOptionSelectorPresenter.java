/*
 * Drives the option-selector summary and the size-review section of a product page from the shared
 * model. A delayed-UI-task action refreshes both and logs an option impression, while the start of
 * a vendor-item update refreshes only the selector. The selector text joins the names of the first
 * and second attributes that are not hidden, with their selected details, in the same order. A
 * click opens the product handlebar through the bus.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SizeReviewVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.OptionDisplayType;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.AttributeModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.OptionSelectorInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class FashionOptionSelectorPresenter extends SdpPresenter<OptionSelectorInterface, SdpModel> {

    public FashionOptionSelectorPresenter(int instanceKey) {
        super(instanceKey);
    }

    @NonNull
    @Override
    protected SdpModel createModel(int id) {
        return InstanceManager.getModel(id);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.RUN_SINGLE_DELAYED_UI_TASKS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                updateOptionSelector();
                updateSizeReview();
                sendLumberjackLog(LogKey.OPTION_IMPRESSION);
            }
        });
        subscribeAction(Action.START_VI_UPDATE, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO vendorItemVO) {
                updateOptionSelector();
            }
        });
    }

    /**
     * The view is made visible first, then the selector itself is hidden when both attributes are
     * marked hidden. For example, first "Color"/"Red" and second "Size"/"M" give "Color, Size" and
     * "Red, M". With the first attribute hidden, the result is just "Size" and "M".
     */
    private void updateOptionSelector() {
        getView().setVisible(true);
        AttributeModel attributeModel = getModel().getAttributeModel();
        //hide if all attribute is needed to hide
        if (attributeModel.getFirstAttribute().isNeedHide() && attributeModel.getSecondAttribute().isNeedHide()) {
            getView().hideOptionSelector();
            return;
        }
        String attributeName = "";
        String description = "";
        if (!attributeModel.getFirstAttribute().isNeedHide()) {
            attributeName = attributeModel.getFirstAttribute().getName();
            description = attributeModel.getFirstDetail().getName();
        }
        if (!attributeModel.getSecondAttribute().isNeedHide()) {
            // The separator is added only after an earlier name, so there is never a leading ", ".
            if (attributeName.length() > 0) {
                attributeName += ", ";
            }
            attributeName += attributeModel.getSecondAttribute().getName();
            if (description.length() > 0) {
                description += ", ";
            }
            description += attributeModel.getSecondDetail().getName();
        }
        getView().setAttributeName(attributeName);
        // The image URL depends only on the first attribute's display type, even when that
        // attribute is hidden. Any other type passes null.
        String optionImageUrl = attributeModel.getFirstAttribute().getDisplayType() == OptionDisplayType.IMAGE ? attributeModel.getSelectedOptionImage() : null;

        getView().setDetail(description, optionImageUrl);
        getView().refreshOptionLayout();
    }

    /**
     * The section shows only when a size review exists with at least one rating. isSingle is true
     * for exactly one rating.
     */
    private void updateSizeReview() {
        SizeReviewVO sizeReviewVO = getModel().getProductVO().getSizeReview();
        boolean needShow = sizeReviewVO != null && CollectionUtil.isNotEmpty(sizeReviewVO.getRating());
        if (needShow) {
            boolean isSingle = sizeReviewVO.getRating().size() == 1;
            getView().showSizeReview(sizeReviewVO, isSingle);
            getView().setSizeReviewVisible(true);
        } else {
            getView().setSizeReviewVisible(false);
        }
    }

    public void onOptionSelectorClick() {
        // Posts 0 as the action payload for OPEN_PRODUCT_HANDLEBAR before logging the click.
        rxBus.post(getLogTag(), Action.OPEN_PRODUCT_HANDLEBAR, 0);
        sendLumberjackLog(LogKey.CLICK_OPTION_SELECTOR);
    }

}
