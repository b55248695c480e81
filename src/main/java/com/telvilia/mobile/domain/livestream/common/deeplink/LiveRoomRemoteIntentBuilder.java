/*
 * Chained builder for the live room intent. Its 24 extra keys are declared on the interface and
 * again, with identical values, on a Companion singleton, and its 19 setters each return the
 * builder for chaining. Key strings mix snake_case with an extra_ prefix and camelCase, and
 * several differ from their constant names. Readers of the resulting intent should therefore use
 * these constants rather than strings derived from the names. Keys with no matching setter, such
 * as EXTRA_CATEGORY_ID or EXTRA_RENDER_CENTER, can be supplied as string values through extras.
 */
package com.telvilia.mobile.domain.livestream.common.deeplink;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LiveRoomRemoteIntentBuilder extends ActivityIntentBuilderInterface<LiveRoomRemoteIntentBuilder> {
    @NotNull
    public static final String EXTRA_APPLY_CATEGORY = "apply_category";
    /**
     * The stored key is extra_id, not a batch-based string, so a literal guessed from the constant
     * name would miss it.
     */
    @NotNull
    public static final String EXTRA_BATCH_ID = "extra_id";
    @NotNull
    public static final String EXTRA_BUY_BOX_WINNER = "useBuyboxWinner";
    /**
     * The key is idList, while the setter carouselIds takes a single String rather than a
     * collection.
     */
    @NotNull
    public static final String EXTRA_CAROUSEL_BATCH_IDS = "idList";
    /**
     * The key is vidList, and the setter productVIds also takes a single nullable String.
     */
    @NotNull
    public static final String EXTRA_CAROUSEL_PRODUCT_IDS = "vidList";
    @NotNull
    public static final String EXTRA_CATEGORY_ID = "live_category_id";
    @NotNull
    public static final String EXTRA_CATEGORY_TAG = "live_category_tag";
    @NotNull
    public static final String EXTRA_COVER_URL = "extra_cover_url";
    @NotNull
    public static final String EXTRA_EXTERNAL = "external";
    @NotNull
    public static final String EXTRA_FEEDS_ID = "feeds_id";
    @NotNull
    public static final String EXTRA_LIVE_CLOSED = "live_closed";
    @NotNull
    public static final String EXTRA_LIVE_TYPE = "extra_type";
    @NotNull
    public static final String EXTRA_NAVI_HOME = "extra_navi_home";
    @NotNull
    public static final String EXTRA_OPEN_PRODUCT_LIST = "openProductList";
    /**
     * The key is extra_video_url even though the constant and its setter say play URL.
     */
    @NotNull
    public static final String EXTRA_PLAY_URL = "extra_video_url";
    @NotNull
    public static final String EXTRA_PRODUCT_ID = "productId";
    @NotNull
    public static final String EXTRA_PRODUCT_VID = "vendorItemId";
    @NotNull
    public static final String EXTRA_RENDER_CENTER = "renderCenterInside";
    @NotNull
    public static final String EXTRA_SEEK_POSITION = "seekPosition";
    @NotNull
    public static final String EXTRA_SHOW_PRODUCT_DETAIL = "showProductDetail";
    /**
     * Uses extra_source here, whereas the notice and streamer builders use a plain source key, so
     * the two are not interchangeable.
     */
    @NotNull
    public static final String EXTRA_SOURCE = "extra_source";
    @NotNull
    public static final String EXTRA_STREAMER_ID = "streamerUserId";
    @NotNull
    public static final String EXTRA_SWIPE = "extra_swipe";
    @NotNull
    public static final String EXTRA_WIDGET_SOURCE = "widgetSource";

    /**
     * Copies every interface constant with the same value. A change to one copy must be repeated
     * in the other.
     */
    static final class Companion {
        @NotNull
        public static final String EXTRA_APPLY_CATEGORY = "apply_category";
        @NotNull
        public static final String EXTRA_BATCH_ID = "extra_id";
        @NotNull
        public static final String EXTRA_BUY_BOX_WINNER = "useBuyboxWinner";
        @NotNull
        public static final String EXTRA_CAROUSEL_BATCH_IDS = "idList";
        @NotNull
        public static final String EXTRA_CAROUSEL_PRODUCT_IDS = "vidList";
        @NotNull
        public static final String EXTRA_CATEGORY_ID = "live_category_id";
        @NotNull
        public static final String EXTRA_CATEGORY_TAG = "live_category_tag";
        @NotNull
        public static final String EXTRA_COVER_URL = "extra_cover_url";
        @NotNull
        public static final String EXTRA_EXTERNAL = "external";
        @NotNull
        public static final String EXTRA_FEEDS_ID = "feeds_id";
        @NotNull
        public static final String EXTRA_LIVE_CLOSED = "live_closed";
        @NotNull
        public static final String EXTRA_LIVE_TYPE = "extra_type";
        @NotNull
        public static final String EXTRA_NAVI_HOME = "extra_navi_home";
        @NotNull
        public static final String EXTRA_OPEN_PRODUCT_LIST = "openProductList";
        @NotNull
        public static final String EXTRA_PLAY_URL = "extra_video_url";
        @NotNull
        public static final String EXTRA_PRODUCT_ID = "productId";
        @NotNull
        public static final String EXTRA_PRODUCT_VID = "vendorItemId";
        @NotNull
        public static final String EXTRA_RENDER_CENTER = "renderCenterInside";
        @NotNull
        public static final String EXTRA_SEEK_POSITION = "seekPosition";
        @NotNull
        public static final String EXTRA_SHOW_PRODUCT_DETAIL = "showProductDetail";
        @NotNull
        public static final String EXTRA_SOURCE = "extra_source";
        @NotNull
        public static final String EXTRA_STREAMER_ID = "streamerUserId";
        @NotNull
        public static final String EXTRA_SWIPE = "extra_swipe";
        @NotNull
        public static final String EXTRA_WIDGET_SOURCE = "widgetSource";
        static final Companion instance = new Companion();

        private Companion() {}
    }

    /**
     * Setter and constant names do not line up one to one; for example, applyFilter sits beside
     * EXTRA_APPLY_CATEGORY. Which key each setter writes is decided by the implementing class.
     */
    @NotNull
    LiveRoomRemoteIntentBuilder applyFilter(boolean applyFilter);

    @NotNull
    LiveRoomRemoteIntentBuilder batchId(@Nullable String batchId);

    /**
     * A nullable Boolean gives three states, so null can be told apart from false. The same holds
     * for openProductList and showProductDetail.
     */
    @NotNull
    LiveRoomRemoteIntentBuilder buyBoxWinner(@Nullable Boolean buyBoxWinner);

    @NotNull
    LiveRoomRemoteIntentBuilder carouselIds(@Nullable String carouselIds);

    @NotNull
    LiveRoomRemoteIntentBuilder coverUrl(@Nullable String coverUrl);

    /**
     * Both the key and the value must be non-null strings. This is the generic route for keys that
     * have no dedicated setter.
     */
    @NotNull
    LiveRoomRemoteIntentBuilder extras(@NotNull String key, @NotNull String value);

    @NotNull
    LiveRoomRemoteIntentBuilder feedsId(@Nullable String feedsId);

    /**
     * liveClosed, applyFilter and swipe take primitive booleans, so they cannot express an unset
     * state.
     */
    @NotNull
    LiveRoomRemoteIntentBuilder liveClosed(boolean liveClosed);

    /**
     * Takes an int, and the matching key is extra_type rather than liveType.
     */
    @NotNull
    LiveRoomRemoteIntentBuilder liveType(int liveType);

    @NotNull
    LiveRoomRemoteIntentBuilder openProductList(@Nullable Boolean openProductList);

    @NotNull
    LiveRoomRemoteIntentBuilder playUrl(@Nullable String playUrl);

    @NotNull
    LiveRoomRemoteIntentBuilder productId(@Nullable String productId);

    @NotNull
    LiveRoomRemoteIntentBuilder productVId(@Nullable String productVId);

    @NotNull
    LiveRoomRemoteIntentBuilder productVIds(@Nullable String productVIds);

    /**
     * The position is a long, unlike the int live type.
     */
    @NotNull
    LiveRoomRemoteIntentBuilder seekPosition(long position);

    @NotNull
    LiveRoomRemoteIntentBuilder showProductDetail(@Nullable Boolean showProductDetail);

    @NotNull
    LiveRoomRemoteIntentBuilder source(@Nullable String source);

    @NotNull
    LiveRoomRemoteIntentBuilder streamerId(@Nullable String streamerId);

    @NotNull
    LiveRoomRemoteIntentBuilder swipe(boolean swipe);

    /**
     * Although it has no modifiers, an interface field is implicitly public static final. So this
     * behaves exactly like the explicitly static companion fields in the sibling builders.
     */
    @NotNull
    LiveRoomRemoteIntentBuilder.Companion companion = Companion.instance;

}
