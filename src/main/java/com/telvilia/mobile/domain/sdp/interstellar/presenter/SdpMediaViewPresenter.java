/*
 * Drives a product media area that mixes images and videos for one instance id. On VI_UPDATED it
 * builds a media list from the vendor item's images, putting videos at the item's insert
 * positions, and then binds the share and e-gift controls. Overlay text is updated depending on
 * whether the first entry is an image. Two SdpABTest checks change thumbnail hiding, the passing
 * of init parameters, and overlay handling when there are no images. The view reports scrolling,
 * gallery taps and video playback through the public methods, which send logs and keep once-only
 * flags for the video impression and the multi-image log.
 */
package com.telvilia.mobile.domain.sdp.interstellar.presenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.share.ShareInfoVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.model.dto.EGiftInfoVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.Media;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpImageVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpProductBannerVO;
import com.telvilia.mobile.domain.sdp.common.model.dto.SdpVendorItemVO;
import com.telvilia.mobile.domain.sdp.common.model.enums.SdpEntityType;
import com.telvilia.mobile.domain.sdp.common.model.preference.SdpSharedPref;
import com.telvilia.mobile.domain.sdp.interstellar.instance.InstanceManager;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.interstellar.model.TooltipType;
import com.telvilia.mobile.domain.sdp.interstellar.view.SdpMediaViewInterface;
import com.telvilia.mobile.domain.sdp.interstellar.vo.SdpMediaVO;
import com.telvilia.mobile.domain.sdp.interstellar.vo.VideoConfigVO;
import com.telvilia.mobile.domain.sdp.log.LogKey;
import com.telvilia.mobile.domain.sdp.util.rxbus.Action;
import com.telvilia.mobile.domain.sdp.util.rxbus.ActionProcessor;
import com.telvilia.mobile.domain.sdp.util.rxbus.EmptyData;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public class SdpMediaViewPresenter extends SdpPresenter<SdpMediaViewInterface, SdpModel> {
    /**
     * Set on the first onVideoStarted and never reset here, so the video impression is logged once
     * per presenter.
     */
    private boolean videoLogged = false;
    /**
     * Cleared by bindMedia on each bind of a known product's media, then set by logMultiImages so
     * that method logs at most once per bind.
     */
    private boolean multiImagesLogged;
    /**
     * Recomputed on each TOP_BANNER_UPDATED from the product's view list.
     */
    private boolean hasTopBanner = false;

    public SdpMediaViewPresenter(int instanceId) {
        super(instanceId);
    }

    /**
     * Walks the images in order and yields one entry per image, so the result is the same size as
     * the image list. At a video insert position the entry becomes a video that borrows that
     * image's thumbnail, detail and option. videoIndex holds the next insert position and
     * videoCount the next video to use. Example: 5 images, 2 videos and insert indexes [1, 3] give
     * image, video, image, video, image.
     */
    @NonNull
    private List<SdpMediaVO> buildMediaList(@NonNull SdpVendorItemVO item) {
        List<SdpMediaVO> mediaList = CollectionsKt.c(new SdpMediaVO[0]);
        List<SdpImageVO> images = item.getImages();
        List<Integer> videoInsertIndex = item.getVideoInsertIndex();
        List<Media> videos = item.getVideos();

        int videoCount = 0;
        // Starts at the first insert index, or at -1 when there is none, which no loop index can
        // match.
        int videoIndex = findVideoIndex(videoInsertIndex, videoCount, -1);

        // 이미지 리스트를 생성한다.
        for (int index = 0; index < images.size(); index++) {
            SdpMediaVO mediaVo;
            // If the videos run out before an insert position, that slot stays an image and
            // videoCount does not advance.
            if (videoIndex == index && CollectionUtil.isValidIndex(videos, videoCount)) {
                mediaVo = toVideoMedia(videos.get(videoCount), images.get(index));
                videoCount++;
                // Once the insert indexes are used up, the old position is kept; the loop has
                // already passed it, so no further video is placed. An insert index not greater
                // than the current one is likewise never reached.
                videoIndex = findVideoIndex(videoInsertIndex, videoCount, videoIndex);
            } else {
                mediaVo = toImageMedia(images.get(index));
            }
            mediaList.add(mediaVo);
        }

        return mediaList;
    }

    private void showOverlayMessage(@Nullable List<TextAttributeVO> vos) {
        if (CollectionUtil.isEmpty(vos)) {
            getView().hideOverlay();
        } else {
            getView().showOverlayText(vos);
        }
    }

    private void bindMedia(@NonNull SdpVendorItemVO item) {
        List<SdpImageVO> imageList = item.getImages();

        if (CollectionUtil.isNotEmpty(imageList)) {
            // Unknown products show only the first image as a thumbnail, plus the overlay, with no
            // media list and no logs.
            if (getModel().getProductVO().isUnknownProduct()) {
                getView().showThumbnail(imageList.get(0));
                showOverlayMessage(item.getImageOverlayMsg());
            } else {
                List<SdpMediaVO> mediaList = buildMediaList(item);

                multiImagesLogged = false;
                getView().setMediaList(mediaList);

                // Counts images, not media entries, and sends the log here on every such bind
                // whatever the flag holds.
                if (imageList.size() > 1) {
                    sendLumberjackLog(LogKey.ATF_MULTI_IMAGES);
                }

                // Under the preload check, a list that opens on a video hides the thumbnail.
                if (SdpABTest.isSdpImagePreloadImprovement() && !mediaList.isEmpty() && mediaList.get(0).getIsVideo()) {
                    getView().hideThumbnail();
                }

                // The overlay is updated only when the first entry is an image. When it is a video
                // the overlay is left as it was, and onVideoStarted hides it later.
                if (!mediaList.isEmpty() && !mediaList.get(0).getIsVideo()) {
                    showOverlayMessage(item.getImageOverlayMsg());
                }

            }
        } else {
            // With no images, the overlay is touched only under this check.
            if (SdpABTest.isSdpFixOosOverlay()) {
                showOverlayMessage(item.getImageOverlayMsg());
            }
        }
    }

    private void bindShareEGift(@NonNull SdpVendorItemVO item) {
        if (!item.isShowShareEGiftOnImage()) {
            getView().setEGiftVisible(false);
            return;
        }

        int eGiftCount = SdpSharedPref.getInt("EGIFTING_SHOWN_COUNT", 0);
        EGiftInfoVO eGiftInfo = item.getEGiftInfo();
        if (eGiftInfo != null) {
            getView().showEGiftInfo(eGiftInfo);
        }

        ShareInfoVO shareInfo = item.getShareInfo();
        if (shareInfo != null) {
            // While the stored count is below 3 and the e-gift has a tooltip, the share tooltip is
            // cleared on this ShareInfoVO. For example, a count of 1 clears it and a count of 3
            // keeps it.
            if (eGiftCount < 3 && eGiftInfo != null && eGiftInfo.getTooltip() != null) {
                shareInfo.setTooltip(null);
            }

            SpannedToolTipVO tooltip = shareInfo.getTooltip();
            if (tooltip != null) {
                tooltip.setType(TooltipType.SHARE.name());
            }
            getView().showShareInfo(shareInfo);
        }
        // Shown when either control exists, hidden when both are null.
        getView().setEGiftVisible(shareInfo != null || eGiftInfo != null);
    }

    @NonNull
    private SdpMediaVO toImageMedia(@NonNull SdpImageVO image) {
        SdpMediaVO mediaVo = new SdpMediaVO();

        mediaVo.setThumbnail(image.getThumbnail());
        mediaVo.setDetail(image.getDetail());
        mediaVo.setOption(image.getOption());
        mediaVo.setIsVideo(false);

        return mediaVo;
    }

    @NonNull
    private SdpMediaVO toVideoMedia(@NonNull Media video, @NonNull SdpImageVO image) {
        SdpMediaVO mediaVo = new SdpMediaVO();

        // The image fields come from the image at this slot; the video url, size and logging come
        // from the video.
        mediaVo.setThumbnail(image.getThumbnail());
        mediaVo.setOption(image.getOption());
        mediaVo.setDetail(image.getDetail());
        mediaVo.setVideoDetail(video.videoUrl);
        mediaVo.setWidth(video.width);
        mediaVo.setHeight(video.height);
        mediaVo.setIsVideo(true);
        mediaVo.setLoggingVO(video.logging);

        return mediaVo;
    }

    /**
     * Returns the insert index at position videoCount when that position is valid, and otherwise
     * returns currentVideoIndex unchanged.
     */
    private int findVideoIndex(@Nullable List<Integer> videoInsertIndex, int videoCount, int currentVideoIndex) {
        if (CollectionUtil.isValidIndex(videoInsertIndex, videoCount)) {
            return videoInsertIndex.get(videoCount);
        }

        return currentVideoIndex;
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
        List<SdpImageVO> imageList = getModel().getSelectedVendorItem().getImages();
        if (CollectionUtil.isEmpty(imageList)) {
            return;
        }
        ArrayList<String> thumbnails = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (SdpImageVO image : imageList) {
            if (image != null) {
                thumbnails.add(image.getThumbnail());
                urls.add(image.getDetail());
            }
        }
        getView().openImageViewer(thumbnails, urls, position);
    }

    public void logImageScrolled(int totalSize, int selectedIndex) {
        sendLumberjackLogWithPairs(
                LogKey.SDP_ATF_IMAGE_SCROLLED,
                "totalSize", String.valueOf(totalSize),
                "currentIndex", String.valueOf(selectedIndex)
        );
        // Re-applies the selected vendor item's overlay text after each scroll, which undoes the
        // hide done by onVideoStarted.
        showOverlayMessage(getModel().getSelectedVendorItem().getImageOverlayMsg());
    }

    public void sendImageScrolled(int[] selection) {
        rxBus.post(getLogTag(), Action.ATF_IMAGE_SCROLLED, selection);
    }

    public void onVideoPlay(@Nullable SdpMediaVO videoMedia) {
        // A null media is ignored, so neither the click log nor the play log is sent.
        if (videoMedia != null) {
            ComponentLogFacade.logClick(videoMedia.getLogging());
            sendLumberjackLog(LogKey.SDO_VIDEO_STATUS_PLAY);
        }
    }

    public void onVideoStarted(@NonNull SdpMediaVO videoMedia) {
        if (!videoLogged) {
            videoLogged = true;
            ComponentLogFacade.logImpression(videoMedia.getLogging());
        }
        getView().hideOverlay();
    }

    public void onVideoPause() {
        sendLumberjackLog(LogKey.SDO_VIDEO_STATUS_PAUSE);
    }

    public void onVideoResume() {
        // Resume sends the same PLAY key as onVideoPlay, but without the click log.
        sendLumberjackLog(LogKey.SDO_VIDEO_STATUS_PLAY);
    }

    public void onVideoComplete() {
        sendLumberjackLog(LogKey.SDO_VIDEO_STATUS_COMPLETE);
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
                    getView().resetMediaList();
                }
                if (SdpABTest.isSdpImagePreloadImprovement()) {
                    // The model's init parameters reach the view only under the preload check.
                    getView().setInitParams(getModel().initParams);
                }
            }
        });
        subscribeAction(Action.VI_UPDATED, new ActionProcessor<SdpVendorItemVO>() {
            @Override
            public void process(@NonNull SdpVendorItemVO item) {
                bindMedia(item);
                bindShareEGift(item);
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
                getView().hideThumbnail();
            }
        });
        subscribeAction(Action.UPDATE_VIDEO_CONFIGURATION, new ActionProcessor<VideoConfigVO>() {
            @Override
            public void process(@NonNull VideoConfigVO videoConfig) {
                getView().onVideoConfigChanged(videoConfig);
            }
        });
        subscribeAction(Action.TOP_BANNER_UPDATED, new ActionProcessor<SdpProductBannerVO>() {
            @Override
            public void process(@NonNull SdpProductBannerVO topBanner) {
                List<SdpEntityType> viewList = getModel().getProductVO().getViewList();
                // True only when the view list is non-empty and contains TOP_BANNER; the banner
                // payload itself is not read.
                hasTopBanner = CollectionUtil.isNotEmpty(viewList) && viewList.contains(SdpEntityType.TOP_BANNER);
            }
        });
        subscribeAction(Action.BUNDLE_OPTION_CHANGED, new ActionProcessor<EmptyData>() {
            @Override
            public void process(@NonNull EmptyData data) {
                // Uses the model's e-gift info and leaves e-gift visibility as it was.
                getView().showEGiftInfo(getModel().getEGiftInfo2());
            }
        });
    }
}
