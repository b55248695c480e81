/*
 * Keeps a row of additional attribute options in step with the shared SdpModel. When the vendor
 * item is updated or options are force-refreshed, showFirstOption pushes the current vendor item's
 * first option group to the view. When the user picks a position, selectOption marks that
 * attribute as selected in every vendor item and copies its price text, then posts VI_UPDATED,
 * which makes subscribers such as this presenter redraw.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.dto.AdditionalAttributeOptionVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.view.AdditionalOptionInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;
import java.util.Map;

public class AdditionalOptionPresenter extends SdpPresenter<AdditionalOptionInterface, SdpModel> {

    public AdditionalOptionPresenter(int instanceId) {
        super(instanceId);
    }

    /**
     * Only the first option group is ever shown. An empty or missing list leaves the view
     * untouched instead of clearing it.
     */
    private void showFirstOption() {
        List<AdditionalAttributeOptionVO> items = getModel().getCurrentVendorItem().getAdditionalAttributeOptions();
        if (CollectionUtil.isNotEmpty(items)) {
            getView().setData(items.get(0));
        }
    }

    /**
     * Each vendor item in the map is updated, not just the current one, so a later switch of
     * vendor item keeps the same selection. A position outside the attribute list clears every
     * selected flag and leaves the prices as they were.
     */
    public void selectOption(int selectedPosition) {
        for (Map.Entry<String, SdpVendorItemVO> entry : getModel().getVendorItemMap().entrySet()) {
            List<AdditionalAttributeOptionVO> options = entry.getValue().getAdditionalAttributeOptions();
            if (CollectionUtil.isNotEmpty(options)) {
                AdditionalAttributeOptionVO option = options.get(0);
                if (CollectionUtil.isNotEmpty(option.getAttributeList())) {
                    for (int position = 0; position < option.getAttributeList().size(); position++) {
                        // Resets every other attribute too. For a list of three and
                        // selectedPosition 1, the flags become false, true, false.
                        option.getAttributeList().get(position).setSelected(selectedPosition == position);
                        if (selectedPosition == position) {
                            // The chosen attribute's price descriptions replace the vendor item's
                            // final price, so the price area shows the option's price.
                            entry.getValue().getAtfPrice().setFinalPrice(option.getAttributeList().get(position).getPriceDescriptions());
                        }
                    }
                }
            }
        }
        // This presenter also listens for VI_UPDATED, so this post makes showFirstOption run again
        // with the new selected flags.
        rxBus.post(getLogTag(), Action.VI_UPDATED, getModel().getCurrentVendorItem());

        sendLumberjackLog(LogKey.SDP_OPTION_CLICK);
    }

    @NonNull
    @Override
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        // The payload is ignored, and the current vendor item is read from the model instead.
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO newVI) {
                showFirstOption();
            }
        });
        subscribeAction(Action.FORCE_REFRESH_OPTIONS, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                showFirstOption();
            }
        });
    }

}
