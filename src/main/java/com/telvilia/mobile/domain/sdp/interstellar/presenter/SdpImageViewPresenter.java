/*
 * Drives the product image area for one instance id from bus actions and view callbacks. On
 * VI_UPDATED it binds images, then the share and e-gift controls, then the overlay text, all from
 * the new vendor item. Unknown products get only a single thumbnail and never open the gallery.
 * Other actions swap or hide the thumbnail and refresh the e-gift info. The view calls back to
 * open the gallery, log scrolling and request the multi-image log, and that log shares the
 * multiImagesLogged flag with bindImages.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.TooltipType;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpImageViewInterface;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SdpImageViewPresenter extends SdpPresenter<SdpImageViewInterface, SdpModel> {
    /**
     * Cleared by bindImages each time a known product's images are bound and set by
     * logMultiImages, so logMultiImages sends at most once per bind.
     */
    private boolean multiImagesLogged;

    public SdpImageViewPresenter(int instanceId) {
        super(instanceId);
    }

    /**
     * Null and empty lists both hide the overlay.
     */
    private void showImageOverlay(@Nullable List<TextAttributeVO> vos) {
        if (CollectionUtil.isEmpty(vos)) {
            getView().hideOverlay();
        } else {
            getView().showOverlayText(vos);
        }
    }

    private void bindImages(@NonNull SdpVendorItemVO item) {
        List<SdpImageVO> imageList = item.getImages();
        if (CollectionUtil.isNotEmpty(imageList)) {
            // Unknown products show only the first image as a thumbnail; the image list, the
            // multi-image log and the flag are left untouched.
            if (getModel().getProductVO().isUnknownProduct()) {
                getView().showThumbnail(imageList.get(0));
            } else {
                multiImagesLogged = false;
                getView().setImageList(imageList);

                // With more than one image the log is sent here directly, whatever the flag holds.
                // For example, three images send it once on bind, and logMultiImages can then send
                // it once more.
                if (imageList.size() > 1) {
                    sendLumberjackLog(LogKey.ATF_MULTI_IMAGES);
                }
            }
        }
    }

    private void bindShareEGift(@NonNull SdpVendorItemVO item) {
        if (!item.isShowShareEGiftOnImage()) {
            getView().setEGiftVisible(false);
            return;
        }

        // Read from shared preferences with 0 as the default when unset; it is only compared
        // against 3 below.
        int eGiftCount = SdpSharedPref.getInt("EGIFTING_SHOWN_COUNT", 0);
        EGiftInfoVO eGiftInfo = item.getEGiftInfo();
        if (eGiftInfo != null) {
            getView().showEGift(eGiftInfo);
        }

        ShareInfoVO shareInfo = item.getShareInfo();
        if (shareInfo != null) {
            // While the stored count is below 3 and the e-gift has its own tooltip, the share
            // tooltip is cleared on this ShareInfoVO. For example, a count of 2 with an e-gift
            // tooltip clears it, and a count of 3 keeps it.
            if (eGiftCount < 3 && eGiftInfo != null && eGiftInfo.getTooltip() != null) {
                shareInfo.setTooltip(null);
            }

            SpannedToolTipVO tooltip = shareInfo.getTooltip();
            if (tooltip != null) {
                // A tooltip that is still set gets the SHARE type name.
                tooltip.setType(TooltipType.SHARE.name());
            }
            getView().showShare(shareInfo);
        }
        // Visible when either control was shown above, hidden when both are null.
        getView().setEGiftVisible(shareInfo != null || eGiftInfo != null);
    }

    public void logMultiImages() {
        if (!multiImagesLogged) {
            multiImagesLogged = true;
            sendLumberjackLog(LogKey.ATF_MULTI_IMAGES);
        }
    }

    public void showImageGallery(int position) {
        if (getModel().getProductVO().isUnknownProduct()) {
            return;
        }
        // Reads the model's selected vendor item, not the item last passed through VI_UPDATED.
        List<SdpImageVO> imageList = getModel().getSelectedVendorItem().getImages();
        if (CollectionUtil.isEmpty(imageList)) {
            return;
        }
        ArrayList<String> thumbnails = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        // Null images are skipped in both lists, so thumbnails and urls stay the same length and
        // index-aligned.
        for (SdpImageVO image : imageList) {
            if (image != null) {
                thumbnails.add(image.getThumbnail());
                urls.add(image.getDetail());
            }
        }
        getView().openImageDetail(thumbnails, urls, position);
    }

    public void logImageScrolled(int totalSize, int selectedIndex) {
        sendLumberjackLogWithPairs(
                LogKey.SDP_ATF_IMAGE_SCROLLED,
                "totalSize", String.valueOf(totalSize),
                "currentIndex", String.valueOf(selectedIndex)
        );
    }

    public void sendImageScrolled(int[] selection) {
        rxBus.post(getLogTag(), Action.ATF_IMAGE_SCROLLED, selection);
    }

    @Override
    @NonNull
    protected SdpModel createModel(int instanceId) {
        return InstanceManager.getModel(instanceId);
    }

    @Override
    protected void bindActions() {
        subscribeAction(Action.INIT_VIEW, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData emptyData) {
                if (getModel().getProductVO().isUnknownProduct()) {
                    getView().resetImageList();
                }
            }
        });
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO item) {
                bindImages(item);
                bindShareEGift(item);
                showImageOverlay(item.getImageOverlayMsg());
            }
        });
        subscribeAction(Action.REFRESH_ATF_IMAGE, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String url) {
                getView().showThumbnailUrl(url);
            }
        });
        subscribeAction(Action.CLOSE_PRODUCT_HANDLEBAR, new ActionProcessor<String>() {
            @Override
            public void process(@NonNull String url) {
                // The String payload is not used.
                getView().hideThumbnail();
            }
        });
        subscribeAction(Action.BUNDLE_OPTION_CHANGED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                // Takes the e-gift info from the model, not from a vendor item, and leaves e-gift
                // visibility unchanged.
                getView().showEGift(getModel().getEGiftInfo2());
            }
        });
    }
}
