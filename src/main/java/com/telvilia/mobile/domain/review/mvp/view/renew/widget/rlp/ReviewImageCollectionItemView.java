/*
 * Renders one square tile of a review media strip. It shows an image thumbnail, or for a video
 * attachment a thumbnail with its duration that may autoplay a muted preview. The constructor may
 * create a player, then binds the layout and applies a default size of 68dp; setData picks a
 * branch by the attachment's runtime type. Autoplay is gated by a full-screen flag held in
 * ReviewVideoPlayerManager, which the first tile to autoplay sets, so later tiles see it set and
 * stay on their thumbnails. setTotalCount overlays a count badge.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.common.video.ReviewVideoPlayerManager;
import com.telvilia.mobile.domain.review.common.view.ImageUtil;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewProductReviewListLogInteractor;
import com.telvilia.mobile.foundation.util.NumberUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.video.player.ControllerType;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayerView;

public class ReviewImageCollectionItemView extends LinearLayout {

    /**
     * Side length in pixels, set by setSize and reused as the size of the preview player.
     */
    int                  itemSize;
    /**
     * Created only when both video flags are on at construction time; otherwise it stays null.
     */
    private ExoVideoPlayer videoPlayer;

    @BindView(R2.id.parent_layout)
    ViewGroup parentLayout;
    @BindView(R2.id.video_component_layout)
    ViewGroup videoComponentLayout;
    @BindView(R2.id.thumbnail_image)
    ImageView thumbnailImage;
    @BindView(R2.id.dimmed_view)
    View      dimmedView;
    @BindView(R2.id.total_count_layout)
    ViewGroup totalCountLayout;
    @BindView(R2.id.total_count_layout_text)
    TextView  totalCountLayoutText;
    @BindView(R2.id.video_duration_text)
    TextView  videoDurationText;
    @BindView(R2.id.video_loading_layout)
    ViewGroup videoLoadingLayout;
    @BindView(R2.id.video_player_layout)
    ViewGroup videoPlayerLayout;

    public ReviewImageCollectionItemView(Context context) {
        this(context, null);
    }

    public ReviewImageCollectionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The player view is attached to the player here, but it is added to the layout only when
     * setData starts a preview.
     */
    public void initView(Context context) {
        if (ReviewABTest.isVideoEnabled() && ReviewCommon.isAlwaysEnabled()) {
            VideoPlayerView videoPlayerView = new VideoPlayerView(context);
            videoPlayer = new ExoVideoPlayer(context);
            videoPlayer.setPlayerView(videoPlayerView);
        }
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.review_image_collection_item_view, this));
        setSize(Dp.toPx(context, 68));
    }

    /**
     * The video branch first puts the tile back into thumbnail state: the player and loading cover
     * are hidden, and the dim overlay and duration are shown.
     */
    public void setData(final ReviewVO data) {
        if (data instanceof ReviewVideoAttachmentInfoVO && ReviewABTest.isVideoEnabled()) {
            final ReviewVideoAttachmentInfoVO infoVO = (ReviewVideoAttachmentInfoVO) data;
            ImageUtil.loadImage(getContext(), infoVO.getVideoSmallThumbnailUrl(), thumbnailImage);
            videoPlayerLayout.setVisibility(GONE);
            videoLoadingLayout.setVisibility(GONE);
            dimmedView.setVisibility(VISIBLE);
            videoComponentLayout.setVisibility(VISIBLE);
            videoDurationText.setText(ReviewVideoPlayerManager.formatDuration(infoVO.getDuration()));

            // A preview starts only when the full-screen flag is not set, the network type string
            // is exactly "wifi", and the always-enabled flag holds. Setting the flag at once stops
            // other tiles from starting their own preview.
            if (!ReviewVideoPlayerManager.getFullScreen() && "wifi".equals(NetworkInfoUtil.getNetworkType(getContext())) && ReviewCommon.isAlwaysEnabled()) {
                ReviewVideoPlayerManager.setFullScreen(true);
                videoLoadingLayout.setVisibility(VISIBLE);
                videoPlayerLayout.setVisibility(VISIBLE);
                VideoPlayerView videoPlayerView = videoPlayer.getPlayerView();

                // A view can have only one parent, so the player's view is detached from any
                // earlier parent before this tile adds it.
                if (videoPlayerView.getParent() != null) {
                    ((ViewGroup) videoPlayerView.getParent()).removeView(videoPlayerView);
                }

                videoPlayer.setVolume(0);
                // The loading cover is hidden and the stop is scheduled only once playback reaches
                // READY, so the five-second window counts from readiness, not from the play
                // request.
                videoPlayer.addListener(new VideoPlayer.Listener() {
                    @Override
                    public void onPlayerStateChanged(boolean playWhenReady, VideoPlayer.PlayBackState playBackState) {
                        if (VideoPlayer.PlayBackState.STATE_READY.equals(playBackState)) {
                            videoLoadingLayout.setVisibility(GONE);
                            // Muted preview stops after five seconds.
                            videoPlayerLayout.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // These null checks cover the delayed task running after the
                                    // fields have been cleared.
                                    if (videoPlayer != null) {
                                        videoPlayer.stop();
                                        ReviewProductReviewListLogInteractor.logVideoPlayerStopImpression(data.getKey());
                                    }
                                    if (videoPlayerLayout != null) {
                                        videoPlayerLayout.setVisibility(GONE);
                                    }
                                }
                            }, 5000);
                        }
                    }
                });

                // The play impression is logged right after the play request, before any frame is
                // ready.
                ReviewVideoPlayerManager.playReviewVideo(videoPlayer, infoVO.getVideoUrl(),
                        ReviewVideoPlayerManager.isAtMost(infoVO.getWidth(),infoVO.getHeight()), new ReviewVideoStateVO(0, 0));
                ReviewProductReviewListLogInteractor.logVideoPlayerPlayImpression(data.getKey());
                videoPlayerView.setControllerType(ControllerType.NONE);
                // The player view is sized from itemSize at this moment, so a later setSize does
                // not resize a running preview.
                videoPlayerView.setLayoutParams(new FrameLayout.LayoutParams(itemSize, itemSize));
                videoPlayerLayout.addView(videoPlayerView);
            }
        } else if (data instanceof ReviewImageAttachmentInfoVO) {
            ReviewImageAttachmentInfoVO infoVO = (ReviewImageAttachmentInfoVO) data;
            ImageUtil.loadImage(getContext(), infoVO.getImgSrcThumbnail(), thumbnailImage);
        }
    }

    /**
     * Zero or negative sizes are ignored, leaving both itemSize and the layout params unchanged;
     * for example, setSize(0) after the 68dp default keeps 68dp.
     */
    public void setSize(final int size) {
        if (size > 0) {
            itemSize = size;
            setLayoutParams(new LinearLayout.LayoutParams(size, size));
        }
    }

    /**
     * Counts above 9999, such as 12000, show a fixed max-count string. Counts from 1 to 9999, such
     * as 350, go through NumberUtil.formatCount. Zero or a negative count hides the badge.
     */
    public void setTotalCount(final int totalCount) {
        if (totalCount > 0) {
            if (totalCount > 9999) {
                totalCountLayoutText.setText(com.telvilia.mobile.domain.review.common.R.string.review_summary_image_max_count);
            } else {
                totalCountLayoutText.setText(NumberUtil.formatCount(totalCount));
            }
            totalCountLayout.setVisibility(VISIBLE);
        } else {
            totalCountLayout.setVisibility(GONE);
        }
    }
}
