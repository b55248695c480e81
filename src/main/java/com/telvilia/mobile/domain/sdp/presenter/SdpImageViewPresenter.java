/*
 * Presenter for the top image area of a product detail page that reacts to bus actions by updating
 * the image list, thumbnail, buybox winner dialog and info button on its view. Vendor item updates
 * pick between a single-thumbnail layout for unknown products and a full image list. User events
 * from the view become scroll, dialog and log actions on rxBus. multiImagesLogged is cleared on
 * each full image list update, so logMultiImagesView sends its event at most once per update.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.CouponDownloadEntity;
import com.telvilia.mobile.domain.sdp.common.model.dto.VendorItemVO;
import com.telvilia.mobile.domain.sdp.internal.SdpPresenter;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionCallback;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.domain.sdp.view.SdpImageViewInterface;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SdpImageViewPresenter extends SdpPresenter<SdpImageViewInterface, SdpModel> {
    /**
     * Cleared in updateImages for full image lists and set by logMultiImagesView.
     */
    private boolean multiImagesLogged;

    public SdpImageViewPresenter(int instanceId) {
        super(instanceId);
    }

    @Override
    protected SdpModel provideModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void initViews() {
        subscribe(Action.VENDOR_ITEM_UPDATED, new ActionCallback<VendorItemVO>() {
            @Override
            public void onAction(VendorItemVO vendorItemVO) {
                updateImages(vendorItemVO);
            }
        });

        subscribe(Action.REFRESH_ATF_IMAGE, new ActionCallback<String>() {
            @Override
            public void onAction(String selectedItemId) {
                view().showThumbnailUrl(selectedItemId);
            }
        });

        subscribe(Action.CLOSE_PRODUCT_HANDLEBAR, new ActionCallback<String>() {
            @Override
            public void onAction(String message) {
                view().hideThumbnail();
            }
        });

        subscribe(Action.INIT_VIEW, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData emptyData) {
                // The model's buybox winner message is forwarded on init and the dialog is hidden
                // on status reset.
                view().showWinnerDialog(model().getMiscellaneous().buyboxWinnerAlertMessage);
            }
        });

        subscribe(Action.RESET_STATUS, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData emptyData) {
                view().hideWinnerDialog();
            }
        });

        subscribe(Action.PROMOTION_INFO_UPDATED, new ActionCallback<EmptyData>() {
            @Override
            public void onAction(EmptyData emptyData) {
                CouponDownloadEntity model = model().getCouponDownloadEntity2();
                // The info button is shown only when a coupon entity exists and its top badge URL
                // is non-empty; no handler here hides it.
                if (model != null) {
                    String infoButtonUrl = model.getTopBadgeUrl();
                    if (StringUtil.isNotEmpty(infoButtonUrl)) {
                        view().showInfoButton(infoButtonUrl);
                    }
                }
            }
        });
    }

    private void updateImages(VendorItemVO vendorItemVO) {
        List<ImageVO> imageList = vendorItemVO.getImageList();
        // An unknown product with at least one image shows only the first one, without resetting
        // the flag or logging; an unknown product with no images falls through to the full list
        // branch.
        if (model().unknownProduct && CollectionUtil.isNotEmpty(imageList)) {
            view().updateThumbnailLayout(imageList.get(0));
        } else {
            multiImagesLogged = false;
            view().setImageList(imageList);
            // For example, three images send the multi-image impression log, and one image or a
            // null list sends none.
            if (imageList != null && imageList.size() > 1) {
                rxBus.send(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.ATF_MULTI_IMAGES);
            }
        }
    }

    public void openImageViewer(int index) {
        // Reads images from the model's selected vendor item, not from the item last passed to
        // updateImages.
        List<ImageVO> imageList = model().getSelectedVendorItem().getImageList();
        if (CollectionUtil.isEmpty(imageList)) {
            return;
        }
        ArrayList<String> thumbnailUrlList = new ArrayList<>();
        ArrayList<String> originalUrlList = new ArrayList<>();
        for (ImageVO imageVO : imageList) {
            // Null images are skipped together, so the thumbnail and original URL lists stay the
            // same length and aligned.
            if (imageVO != null) {
                thumbnailUrlList.add(imageVO.getThumbnailUrl());
                originalUrlList.add(imageVO.getUrl());
            }
        }
        view().openImageViewer(thumbnailUrlList, originalUrlList, index);
    }

    public void onAtfImageScrolled(int[] position) {
        rxBus.send(getLogTag(), Action.ATF_IMAGE_SCROLLED, position);
    }

    public void onBuyboxWinnerDialogShown() {
        rxBus.send(getLogTag(), Action.SEND_VIEW_LOG, LogKey.BUYBOX_WINNER_DIALOG);
    }

    public void onTopBadgeClicked() {
        rxBus.send(getLogTag(), Action.SEND_EVENT_LOG, LogKey.CLICK_TOP_BADGE);
    }

    public void onTopBadgeImpression() {
        // The impression reuses the CLICK_TOP_BADGE key and differs from onTopBadgeClicked only in
        // the action sent.
        rxBus.send(getLogTag(), Action.SEND_IMPRESSION_LOG, LogKey.CLICK_TOP_BADGE);
    }

    public void logMultiImagesView() {
        // Only the first call after each full image list update sends the event.
        if (!multiImagesLogged) {
            multiImagesLogged = true;
            rxBus.send(getLogTag(), Action.SEND_EVENT_LOG, LogKey.ATF_MULTI_IMAGES);
        }
    }
}
