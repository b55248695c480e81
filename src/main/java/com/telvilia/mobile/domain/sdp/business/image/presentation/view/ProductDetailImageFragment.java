/*
 * Shows a full-screen, swipeable pager of product images, and optionally videos and AI infographic
 * disclaimers, with a thumbnail strip kept in step with it. It also sends impression, click,
 * swipe, exposure and per-page time-spent logs. onCreate copies the lists and IDs from the host
 * activity's Intent into fields and registers the image URLs for load-performance logging.
 * inflateBodyContent later builds the pager and thumbnails from those fields. A plain image
 * adapter is used when there is no video and no infographic disclaimer; otherwise a media adapter
 * sharing one video player is used, and that playback follows the pause, resume and destroy-view
 * callbacks.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecorator;
import com.telvilia.mobile.common.logger.image.ImageLoadsPerfLogDecoratorProvider;
import com.telvilia.mobile.common.logger.image.SdpImageTimeLabel;
import com.telvilia.mobile.common.logger.image.SdpImageTimeSpentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.viewpager.ImageViewPagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.sdp.abtest.SdpABTestMap;
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.adapter.MediaViewPagerAdapter;
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.adapter.ThumbnailImageAdapter;
import com.telvilia.mobile.domain.sdp.business.image.presentation.view.widget.ThumbnailImageView;
import com.telvilia.mobile.domain.sdp.dto.MediaItem;
import com.telvilia.mobile.domain.sdp.monitoring.log.SdpImageRequestMetadata;
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpImageClick;
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpImageImpression;
import com.telvilia.mobile.duplo.ModuleLazy;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.image.loader.ImageLoadRequester;
import com.telvilia.mobile.image.logging.ImageLoadsPerformanceReporter;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.video.player.ExoVideoPlayer;
import com.telvilia.mobile.video.player.VideoPlayer;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;

@AndroidEntryPoint
public class ProductDetailImageFragment extends Hilt_ProductDetailImageFragment implements
        ThumbnailImageView.OnThumbnailImageListener, ViewPager.OnPageChangeListener {
    /**
     * Intent extra keys read in readIntentExtras from the host activity's Intent, not from
     * fragment arguments. Whoever builds that Intent must use these keys with matching value
     * types: string array lists, Serializable lists, int, long, boolean or Theme.
     */
    public static final String KEY_VENDOR_ITEM_ID = "KEY_VENDOR_ITEM_ID";
    public static final String KEY_VIDEO_URL_LIST = "KEY_VIDEO_URL_LIST";
    public static final String KEY_AI_VIDEO_DETAIL_DISCLAIMER_LIST = "KEY_AI_VIDEO_DETAIL_DISCLAIMER_LIST";
    public static final String KEY_DISABLE_VIDEO_CONTROLLER_LIST = "KEY_DISABLE_VIDEO_CONTROLLER_LIST";
    public static final String KEY_IMAGE_LIST = "KEY_IMAGE_LIST";
    public static final String KEY_THUMBNAIL_LIST = "KEY_THUMBNAIL_LIST";
    public static final String KEY_IMAGE_INDEX = "KEY_IMAGE_INDEX";
    public static final String KEY_SDP_VISIT_KEY = "KEY_SDP_VISIT_KEY";
    public static final String KEY_SEARCH_ID = "KEY_SEARCH_ID";
    public static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    public static final String KEY_ITEM_ID = "KEY_ITEM_ID";
    public static final String KEY_IS_AUTO_PLAY_LTE_LIST = "KEY_IS_AUTO_PLAY_LTE_LIST";
    public static final String KEY_THEME = "KEY_THEME";
    public static final String KEY_IMAGE_DETAIL_DISPLAY_CONFIG_JSON = "KEY_IMAGE_DETAIL_DISPLAY_CONFIG";
    public static final String KEY_VIDEO_POSITION = "KEY_VIDEO_POSITION";
    public static final String KEY_IS_IMAGE_BLOCK_RESIZING = "KEY_IS_IMAGE_BLOCK_RESIZING";
    public static final String KEY_AI_INFOGRAPHIC_DISCLAIMER_LIST = "KEY_AI_INFOGRAPHIC_DISCLAIMER_LIST";


    /**
     * Both views are looked up in inflateBodyContent and stay null until then. The page and
     * thumbnail callbacks use them without null checks, so those callbacks assume the body has
     * been inflated.
     */
    ThumbnailImageView thumbnailImageView;
    MultiTouchViewPager imageViewPager;
    /**
     * Created only when at least one non-empty video URL exists. It is handed to mediaAdapter and
     * released and cleared in onDestroyView.
     */
    private VideoPlayer videoPlayer;
    /**
     * Set only by the media branch of initImageView, so the pause, resume and destroy-view hooks
     * all check it for null.
     */
    private MediaViewPagerAdapter mediaAdapter;

    /**
     * Read by logMediaDetail and setExposureMandatory, which both check for null and bound the
     * index before using it.
     */
    private List<MediaItem> mediaItems;
    /**
     * Page-indexed lists taken from the Intent; any of them may be null. Their lengths need not
     * match, so code reading them by position checks each index against that list's own size.
     */
    private List<String> videoUrls;
    private List<UDynamicLayoutVO> aiVideoDisclaimerList;
    private List<Boolean> disableVideoControllerList;
    private List<Boolean> autoPlayLteList;
    private List<String> imageUrls;
    private List<String> thumbnailUrls;
    private List<UDynamicLayoutVO> aiInfographicDisclaimerList;
    /**
     * Index of the current page. It starts from KEY_IMAGE_INDEX (default 0) and is updated in
     * onPageSelected. It is used for the time-spent records, the thumbnail highlight and the
     * exposure update.
     */
    private int selectedIndex;
    private Theme theme;
    /**
     * Boxed Long that becomes -1 when the extra is missing, and is passed as-is into the request
     * metadata and the log schemas.
     */
    private Long vendorItemId;
    private String visitKey;
    private String searchId;
    private long productId;
    private long itemId;
    /**
     * Handed to the media adapter as its fallback position; it defaults to 0 when the extra is
     * absent.
     */
    private int videoPosition = 0;
    private boolean isImageBlockResizing = false;

    /**
     * Resolved only when onResume first calls getModule, so the referrer store is not fetched
     * before the page is shown.
     */
    private final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    @Inject
    ImageLoadRequester imageLoadRequester;
    @Inject
    CommonGsonProvider gsonProvider;
    @Inject
    CrashlyticsWrapper crashlyticsWrapper;
    @Inject
    ImageLoadsPerformanceReporter performanceReporter;
    @Inject
    ImageLoadsPerfLogDecoratorProvider logDecoratorProvider;
    @Inject
    FeatureFlagMap featureFlagMap;

    /**
     * Wraps the already-injected requester in a Lazy that is already initialized. Each call makes
     * a new wrapper around the same requester, for the adapters and thumbnails that take a Lazy.
     */
    private Lazy<ImageLoadRequester> imageLoaderLazy() {
        return LazyKt.lazyOf(imageLoadRequester);
    }

    /**
     * Takes no arguments, because all input comes from the host activity's Intent in onCreate.
     */
    public static ProductDetailImageFragment newInstance() {
        return new ProductDetailImageFragment();
    }

    @Override
    protected void inflateTopContent(LayoutInflater inflater, View rootView) {
        ViewStub viewStub = rootView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);

        viewStub.setLayoutResource(com.telvilia.mobile.domain.sdp.R.layout.fragment_product_detail_image);
        viewStub.inflate();
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View rootView) {
        thumbnailImageView = rootView.findViewById(com.telvilia.mobile.domain.sdp.R.id.thumbnail_image_view);
        imageViewPager = rootView.findViewById(com.telvilia.mobile.domain.sdp.R.id.product_image_viewpager);


        initImageView();
        setupThumbnails();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
    }

    private void readIntentExtras() {
        // requireActivity throws if the fragment is not attached. A null Intent leaves every field
        // at its default, and the image request is still registered with null lists.
        Intent intent = requireActivity().getIntent();
        if (intent != null) {
            videoUrls = intent.getStringArrayListExtra(KEY_VIDEO_URL_LIST);
            aiVideoDisclaimerList = (List<UDynamicLayoutVO>) intent.getSerializableExtra(KEY_AI_VIDEO_DETAIL_DISCLAIMER_LIST);
            disableVideoControllerList = (List<Boolean>) intent.getSerializableExtra(KEY_DISABLE_VIDEO_CONTROLLER_LIST);
            imageUrls = intent.getStringArrayListExtra(KEY_IMAGE_LIST);
            thumbnailUrls = intent.getStringArrayListExtra(KEY_THUMBNAIL_LIST);
            // Missing numeric extras fall back to 0, except vendorItemId, which becomes -1;
            // missing booleans become false.
            selectedIndex = intent.getIntExtra(KEY_IMAGE_INDEX, 0);
            vendorItemId = intent.getLongExtra(KEY_VENDOR_ITEM_ID, -1);
            visitKey = intent.getStringExtra(KEY_SDP_VISIT_KEY);
            searchId = intent.getStringExtra(KEY_SEARCH_ID);
            productId = intent.getLongExtra(KEY_PRODUCT_ID, 0);
            itemId = intent.getLongExtra(KEY_ITEM_ID, 0);
            videoPosition = intent.getIntExtra(KEY_VIDEO_POSITION, 0);
            isImageBlockResizing = intent.getBooleanExtra(KEY_IS_IMAGE_BLOCK_RESIZING, false);

            // Each of these reads is guarded on its own. A failure is logged at debug level and
            // leaves only that field null, which later code treats as absent.
            try {
                autoPlayLteList = (List<Boolean>) intent.getSerializableExtra(KEY_IS_AUTO_PLAY_LTE_LIST);
            } catch (Exception e) {
                L.d(getClass().getSimpleName(), "Failed to get isAutoPlayLTEList from intent", e);
            }

            try {
                theme = (Theme) intent.getSerializableExtra(KEY_THEME);
            } catch (Exception e) {
                L.d(getClass().getSimpleName(), "Failed to get theme from intent", e);
            }

            try {
                // From API 33 the class-checked overload is used; it returns an ArrayList that is
                // assigned to the typed list without an element check. Only ClassCastException is
                // caught in this block.
                if (Build.VERSION.SDK_INT >= 33) {
                    aiInfographicDisclaimerList = intent.getSerializableExtra(KEY_AI_INFOGRAPHIC_DISCLAIMER_LIST, ArrayList.class);
                } else {
                    aiInfographicDisclaimerList = (List<UDynamicLayoutVO>) intent.getSerializableExtra(KEY_AI_INFOGRAPHIC_DISCLAIMER_LIST);
                }
            } catch (ClassCastException e) {
                L.d(getClass().getSimpleName(), "Failed to get aiInfographicDisclaimerList from intent", e);
            }
        }
        registerImageRequest();
    }

    private void registerImageRequest() {
        // Joins image URLs and then thumbnail URLs into one list for the performance decorator.
        // For example, 3 images and 3 thumbnails give 6 URLs; null lists add nothing.
        List<String> requestUrls = new ArrayList<>();
        if (imageUrls != null) requestUrls.addAll(imageUrls);
        if (thumbnailUrls != null) requestUrls.addAll(thumbnailUrls);

        SdpImageRequestMetadata metadata = new SdpImageRequestMetadata(
                visitKey, vendorItemId, searchId, requestUrls);

        // With no decorator registered for this metadata type, the metadata is simply dropped.
        ImageLoadsPerfLogDecorator decorator = logDecoratorProvider.get(SdpImageRequestMetadata.class);
        if (decorator != null) {
            decorator.register(metadata);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mediaAdapter != null) {
            mediaAdapter.stopPlayback();
        }
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    public void onThumbnailImageClick(int position, String imageUrl) {
        if (StringUtil.isNotEmpty(imageUrl)) {
            imageViewPager.setCurrentItem(position);
            logImageClick(position, "image");
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        thumbnailImageView.setSelectedImagePosition(position);

        int oldSelectedIndex = selectedIndex;
        selectedIndex = position;
        SdpImageTimeSpentLogger.INSTANCE.recordTime(SdpImageTimeLabel.EXPANDED_IMAGE_END, oldSelectedIndex, System.currentTimeMillis());
        SdpImageTimeSpentLogger.INSTANCE.recordTime(SdpImageTimeLabel.EXPANDED_IMAGE_START, selectedIndex, System.currentTimeMillis());

        logImageClick(position, "swipe");
        logMediaDetail(position);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mediaAdapter != null) {
            mediaAdapter.pausePlaybackAndSave();
        }
        SdpImageTimeSpentLogger.INSTANCE.recordTime(SdpImageTimeLabel.EXPANDED_IMAGE_END, selectedIndex, System.currentTimeMillis());
    }

    @Override
    public void onResume() {
        super.onResume();
        referrerStoreLazy.getModule().recordTracking("/product_detail_image_page");

        SdpImageImpression.Builder schemaBuilder = SdpImageImpression.newBuilder();
        schemaBuilder.setEventName("impression");
        schemaBuilder.setSdpVisitKey(visitKey);
        schemaBuilder.setProductId(productId);
        schemaBuilder.setItemId(itemId);
        schemaBuilder.setVendorItemId(vendorItemId);
        schemaBuilder.setSdpAtfTotalImageCount(CollectionUtil.size(imageUrls));
        schemaBuilder.setHasNewVideo(false);

        // True only when at least one video URL is non-null and non-empty; a list of only empty
        // strings gives false. The same flag fills both the AI-video field and the string video
        // field, as "true" or "false".
        boolean hasAiVideo = videoUrls != null && !videoUrls.isEmpty() && videoUrls.stream().anyMatch(url -> url != null && !url.isEmpty());
        schemaBuilder.setHasAiVideo(hasAiVideo);
        schemaBuilder.setHasVideo(String.valueOf(hasAiVideo));
        schemaBuilder.setIsAiInfographic(hasAiInfographicDisclaimers());
        schemaBuilder.setIsImageBlockResizing(isImageBlockResizing);
        FluentLogger.getInstance().withData(schemaBuilder.build()).send();

        SdpImageTimeSpentLogger.INSTANCE.recordTime(SdpImageTimeLabel.EXPANDED_IMAGE_START, selectedIndex, System.currentTimeMillis());

        if (mediaAdapter != null) {
            mediaAdapter.resumePlayback();
        }
    }

    /**
     * Any non-null entry counts as a disclaimer.
     */
    private static boolean isDisclaimerVo(UDynamicLayoutVO vo) {
        return vo != null;
    }


    /**
     * True when the list holds at least one non-null entry; a null list, an empty list or an
     * all-null list gives false.
     */
    private boolean hasAiInfographicDisclaimers() {
        return aiInfographicDisclaimerList != null && aiInfographicDisclaimerList.stream().anyMatch(vo -> isDisclaimerVo(vo));
    }

    /**
     * Builds one click or swipe log for a page. The AI flags come from that page's own entries in
     * the video and disclaimer lists, not from the lists as a whole.
     */
    private void logImageClick(long selectedPosition, String action) {

        SdpImageClick.Builder schemaLogBuilder = new SdpImageClick.Builder(null);

        schemaLogBuilder.withSdpVisitKey(visitKey);
        schemaLogBuilder.withProductId(productId);
        schemaLogBuilder.withItemId(itemId);
        schemaLogBuilder.withVendorItemId(vendorItemId);
        schemaLogBuilder.withAction(action);
        schemaLogBuilder.withClickedArea("image");
        schemaLogBuilder.withPosition(selectedPosition);
        schemaLogBuilder.withIsNewVideo("false");

        // For example, with videoUrls ["", "v.mp4"], position 1 gives true and position 0 gives
        // false. Any position at or beyond the list size gives false.
        boolean hasAiVideo = CollectionUtil.isNotEmpty(videoUrls) && selectedPosition < videoUrls.size()
                && videoUrls.get((int) selectedPosition) != null
                && !videoUrls.get((int) selectedPosition).isEmpty();

        schemaLogBuilder.withIsAiVideo(hasAiVideo);
        // True only when the disclaimer list has a non-null entry at this exact position.
        schemaLogBuilder.withIsAiInfographic(aiInfographicDisclaimerList != null && selectedPosition < aiInfographicDisclaimerList.size() && aiInfographicDisclaimerList.get((int) selectedPosition) != null);
        schemaLogBuilder.withIsImageBlockResizing(isImageBlockResizing);

        FluentLogger.getInstance().withData(schemaLogBuilder.build()).send();
    }

    /**
     * Sends the detail exposure logs of the media item at this page, and only when the index is
     * within range.
     */
    private void logMediaDetail(int position) {
        if (mediaItems != null && position >= 0 && position < mediaItems.size()) {
            ComponentLogFacade.sendExposureLogs(mediaItems.get(position).getDetailLogging());
        }
    }

    /**
     * Writes the key and value into the mandatory fields of the selected item's detail exposure
     * logs, then sends them. It does nothing if the item, its logging or its bypass data is
     * missing.
     */
    private void setExposureMandatory(String key, boolean value) {
        if (mediaItems != null && selectedIndex >= 0 && selectedIndex < mediaItems.size()) {
            MediaItem mediaItem = mediaItems.get(selectedIndex);

            if (mediaItem != null) {
                LoggingVO logging = mediaItem.getDetailLogging();
                if (logging != null && logging.getLoggingBypass() != null) {
                    List<EventModel> exposureModels = logging.getLoggingBypass().getExposureSchemas();
                    if (exposureModels != null) {
                        // When there is a list of exposure schemas, every schema gets the same
                        // entry.
                        for (EventModel model : exposureModels) {
                                model.getMandatory().put(key, value);
                        }
                    } else {
                        // When there is no schema list, the single exposure schema is updated
                        // instead.
                        logging.getLoggingBypass().getExposureSchema().getMandatory().put(key, value);
                    }

                    ComponentLogFacade.sendExposureLogs(logging);
                }
            }
        }
    }

    /**
     * Chooses the pager adapter. Note that && binds tighter than ||, so the plain-image branch is
     * taken when there is neither video nor an infographic disclaimer, or whenever imageUrls is
     * null.
     */
    private void initImageView() {
        boolean hasVideo = videoUrls != null && !videoUrls.isEmpty() && videoUrls.stream()
                .anyMatch(url -> url != null && !url.isEmpty());

        if (!hasVideo && !hasAiInfographicDisclaimers() || imageUrls == null) {
            if (imageUrls != null) {
                imageViewPager.setAllowSwiping(true);
                // The image URLs are copied into a new list for the adapter, while the thumbnail
                // list is passed through unchanged.
                ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(new ArrayList<String>(imageUrls), thumbnailUrls, imageLoaderLazy());
                imageViewPager.setAdapter(adapter);
                // Registering the listener before selecting the page also reports the initial page
                if (SdpABTestMap.isFixImageClickLogOnInitialPage()) {
                    imageViewPager.addOnPageChangeListener(this);
                    imageViewPager.setCurrentItem(selectedIndex);
                } else {
                    imageViewPager.setCurrentItem(selectedIndex);
                    imageViewPager.addOnPageChangeListener(this);
                }
            } else {
                // With null image URLs the pager gets no adapter and no page listener, so no
                // page-change logs are sent.
                L.d("ProductImageDetail", "initImageView() - NO DATA! imageUrlList is null/empty!");
            }
        } else {
            Context context = getContext();
            // Without a context the method returns before any adapter, player or listener is set.
            if (context == null) return;

            // When only infographic disclaimers are present, the adapter receives a null player.
            videoPlayer = hasVideo ? new ExoVideoPlayer(context) : null;

            mediaAdapter = new MediaViewPagerAdapter(
                    context,
                    imageUrls,
                    thumbnailUrls,
                    videoUrls,
                    aiVideoDisclaimerList,
                    disableVideoControllerList,
                    autoPlayLteList,
                    imageLoaderLazy(),
                    videoPlayer,
                    aiInfographicDisclaimerList
            );

            mediaAdapter.setFallbackPosition(videoPosition);

            imageViewPager.setAllowSwiping(true);
            imageViewPager.setAdapter(mediaAdapter);
            // Uses the same listener-before-or-after ordering switch as the plain-image branch.
            if (SdpABTestMap.isFixImageClickLogOnInitialPage()) {
                imageViewPager.addOnPageChangeListener(this);
                imageViewPager.setCurrentItem(selectedIndex);
            } else {
                imageViewPager.setCurrentItem(selectedIndex);
                imageViewPager.addOnPageChangeListener(this);
            }
        }
    }

    private void setupThumbnails() {
        // The theme is applied first; it may be null if the extra was missing or failed to read.
        thumbnailImageView.setTheme(theme);

        if (videoUrls != null && !videoUrls.isEmpty()) {
            List<ThumbnailImageAdapter.ImageItem> mixedList = new ArrayList<>();
            // Builds one entry per position across the longer of the image and video lists. For
            // example, 3 images and 5 videos give 5 thumbnail entries.
            int maxSize = Math.max(
                    imageUrls != null ? imageUrls.size() : 0,
                    videoUrls.size()
            );

            for (int i = 0; i < maxSize; i++) {
                // Each entry uses the thumbnail URL when one exists at that index, otherwise the
                // full image URL, otherwise null. For example, with 2 thumbnails and 4 images,
                // entry 2 uses image 2.
                String thumbnailUrl = null;
                if (thumbnailUrls != null && i < thumbnailUrls.size()) {
                    thumbnailUrl = thumbnailUrls.get(i);
                } else if (imageUrls != null && i < imageUrls.size()) {
                    thumbnailUrl = imageUrls.get(i);
                }

                // Marks an entry as video only when that index holds a non-null, non-empty video
                // URL.
                boolean hasVideo = i < videoUrls.size()
                        && videoUrls.get(i) != null
                        && !videoUrls.get(i).isEmpty();

                mixedList.add(ThumbnailImageAdapter.ImageItem.of(thumbnailUrl, hasVideo));
            }

            thumbnailImageView.setRawItems(mixedList, imageLoaderLazy());
        } else if (CollectionUtil.isNotEmpty(thumbnailUrls)) {
            thumbnailImageView.setItems(thumbnailUrls, imageLoaderLazy());
        } else {
            thumbnailImageView.setItems(imageUrls, imageLoaderLazy());
        }

        // The highlight is set only after the items exist, and the listener is attached last, so
        // setting up the strip does not itself send a thumbnail click.
        thumbnailImageView.setSelectedImagePosition(selectedIndex);
        thumbnailImageView.setOnThumbnailImageListener(this);

        // Flags the landing item's exposure as visible on landing and sends it, using the
        // selectedIndex read from the Intent.
        setExposureMandatory("isVisibleWhenLanding", true);
    }
}
