/*
 * Shows the product detail image screen. onCreate logs font-scale exposure, picks a title bar and
 * status bar from the theme extra, and chooses the body fragment by whether a serialized display
 * config arrived in the intent. The nested IntentBuilder is the sending side: its setters only
 * store values, and configureIntent writes them as extras, among them the keys onCreate reads,
 * with the display config turned into JSON by Gson. A non-empty config string routes to
 * ProductDetailImageFragmentV3 with ids copied into its arguments; otherwise the legacy
 * ProductDetailImageFragment is shown.
 */
package com.telvilia.mobile.domain.sdp.business.image.presentation.view;

import android.content.Intent;
import android.os.Bundle;

import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.util.PlpFontScaledActivity;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.sdp.dto.ImageDetailDisplayConfig;
import com.telvilia.mobile.domain.sdp.presentation.view.ProductDetailImageFragmentV3;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

@AndroidEntryPoint
public class ProductDetailImageActivity extends Hilt_ProductDetailImageActivity implements PlpFontScaledActivity {
    /**
     * Read in logFontScaleExposure at the start of onCreate, so it must be non-null by then.
     */
    FontScaleInfoProvider fontScaleInfoProvider;

    private void logFontScaleExposure() {
        // Sends one exposure event per AB test id in AB_APPLY_FONT_SCALE_FOR_PLP, each carrying
        // that test's group option and the applied and system font scales as strings; for example,
        // two ids send two events with the same scale values.
        for (Integer abTestId : CommonABTestMap.AB_APPLY_FONT_SCALE_FOR_PLP.getNumbers()) {
            AbTestExposureLog abTestExposureLogBuild = new AbTestExposureLog.Builder("sdp", "sdp").setAbTestId(String.valueOf(abTestId)).setAbGroup(ABTestManagerHolder.fetchManager().getOption(abTestId)).setAppliedFontScale(String.valueOf(this.fontScaleInfoProvider.getFontScale())).setSystemFontScale(String.valueOf(this.fontScaleInfoProvider.getSystemFontScale())).build();
            FluentLogger.createEventBuilder().withSchema(abTestExposureLogBuild).send();
        }
        // Runs once after the loop, whatever the number of ids, including zero.
        FontScaleInfoProvider.trackChangeFontScaleForPlp(this);
    }

    private Theme readThemeFromIntent() {
        // Returns null when the extra is missing, and the catch also turns a failed read or a
        // value that is not a Theme into null, logged at debug level.
        try {
            return (Theme) getIntent().getSerializableExtra("KEY_THEME");
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), "Failed to get theme from intent", e);
            return null;
        }
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        logFontScaleExposure();
        // Only RLUX gets the RLUX title bar and default status bar; any other value, including
        // null from readThemeFromIntent, takes the white branch.
        if (readThemeFromIntent() == Theme.RLUX) {
            showHeaderFragment(bundle, TitleBarFragment.create(TitleBarStyle.RLUX_BACK_BUTTON_WITH_CENTER_TITLE, getString(R.string.product_detail_image_title)));
            NewGnbUtils.setDefaultStatusBar(this);
        } else {
            showHeaderFragment(bundle, TitleBarFragment.create(TitleBarStyle.WHITE_GNB_BACK_TITLE, getString(R.string.product_detail_image_title)));
            NewGnbUtils.setWhiteStatusBar(this);
        }
        String stringExtra = getIntent().getStringExtra("KEY_IMAGE_DETAIL_DISPLAY_CONFIG");
        // A null or empty config string sends the screen to the legacy fragment below;
        // IntentBuilder fills this key only when a display config was set and Gson serialization
        // succeeded.
        if (StringUtil.isNotEmpty(stringExtra)) {
            // Missing extras fall back to defaults, index 0 and ids 0, so a builder with no vendor
            // item id yields 0 in the fragment arguments; a missing visit key is passed on as
            // null.
            int intExtra = getIntent().getIntExtra("KEY_IMAGE_INDEX", 0);
            Bundle bundle2 = new Bundle();
            bundle2.putInt("KEY_IMAGE_INDEX", intExtra);
            bundle2.putLong("KEY_PRODUCT_ID", getIntent().getLongExtra("KEY_PRODUCT_ID", 0L));
            bundle2.putLong("KEY_ITEM_ID", getIntent().getLongExtra("KEY_ITEM_ID", 0L));
            bundle2.putLong("KEY_VENDOR_ITEM_ID", getIntent().getLongExtra("KEY_VENDOR_ITEM_ID", 0L));
            bundle2.putString("KEY_SDP_VISIT_KEY", getIntent().getStringExtra("KEY_SDP_VISIT_KEY"));
            // The JSON string is passed through unparsed for the V3 fragment.
            bundle2.putString("KEY_IMAGE_DETAIL_DISPLAY_CONFIG", stringExtra);
            // Returning here keeps the legacy branch from also installing a body fragment.
            showBodyFragment(bundle, ProductDetailImageFragmentV3.newInstance(bundle2));
            return;
        }
        int intExtra2 = getIntent().getIntExtra("KEY_IMAGE_INDEX", 0);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("KEY_IMAGE_INDEX", intExtra2);
        showBodyFragment(bundle, ProductDetailImageFragment.newInstance());
    }

    /**
     * Fluent builder for the launch intent: each setter stores its value and returns this,
     * configureIntent writes the stored values as extras, and getTargetClass names this activity.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        /**
         * List setters keep the caller's reference; the copy into a new ArrayList happens in
         * configureIntent, so changes made to a list before the intent is built are included.
         */
        private List aiInfographicDisclaimerList;
        private List aiVideoDetailDisclaimerList;
        private ImageDetailDisplayConfig displayConfig;
        private List disableVideoControllerList;
        private List imageList;
        /**
         * Left unset, this, imageIndex and videoPosition stay false, 0 and 0; all three are always
         * written.
         */
        private boolean imageBlockResizing = false;
        private long itemId;
        private String searchId;
        private Theme theme;
        private List thumbnailList;
        /**
         * Nullable, unlike productId and itemId; when null the extra is left out and onCreate
         * reads 0 through getLongExtra.
         */
        private Long vendorItemId;
        private String visitKey;
        private List videoUrlList;
        private int imageIndex = 0;
        private long productId;
        private int videoPosition = 0;
        private List autoPlayLteList;

        @Override
        protected void configureIntent(Intent intent) {
            // Each list extra is written only for a non-empty list, so null and empty both leave
            // the key absent and the receiver cannot tell them apart.
            if (CollectionUtil.isNotEmpty(this.videoUrlList)) {
                intent.putStringArrayListExtra("KEY_VIDEO_URL_LIST", new ArrayList<>(this.videoUrlList));
            }
            if (CollectionUtil.isNotEmpty(this.aiVideoDetailDisclaimerList)) {
                // A plain ArrayList goes through the Serializable overload of putExtra, while
                // string lists use putStringArrayListExtra.
                intent.putExtra("KEY_AI_VIDEO_DETAIL_DISCLAIMER_LIST", new ArrayList(this.aiVideoDetailDisclaimerList));
            }
            if (CollectionUtil.isNotEmpty(this.disableVideoControllerList)) {
                intent.putExtra("KEY_DISABLE_VIDEO_CONTROLLER_LIST", new ArrayList(this.disableVideoControllerList));
            }
            if (CollectionUtil.isNotEmpty(this.autoPlayLteList)) {
                intent.putExtra("KEY_IS_AUTO_PLAY_LTE_LIST", new ArrayList(this.autoPlayLteList));
            }
            if (CollectionUtil.isNotEmpty(this.aiInfographicDisclaimerList)) {
                intent.putExtra("KEY_AI_INFOGRAPHIC_DISCLAIMER_LIST", new ArrayList(this.aiInfographicDisclaimerList));
            }
            if (CollectionUtil.isNotEmpty(this.imageList)) {
                intent.putStringArrayListExtra("KEY_IMAGE_LIST", new ArrayList<>(this.imageList));
            }
            if (CollectionUtil.isNotEmpty(this.thumbnailList)) {
                intent.putStringArrayListExtra("KEY_THUMBNAIL_LIST", new ArrayList<>(this.thumbnailList));
            }
            // From here on, extras are written unconditionally, so a null visit key, search id or
            // theme is stored as a null value.
            intent.putExtra("KEY_IMAGE_INDEX", this.imageIndex);
            Long l = this.vendorItemId;
            if (l != null) {
                intent.putExtra("KEY_VENDOR_ITEM_ID", l);
            }
            intent.putExtra("KEY_SDP_VISIT_KEY", this.visitKey);
            intent.putExtra("KEY_SEARCH_ID", this.searchId);
            // onCreate reads this back with getSerializableExtra and compares it against RLUX.
            intent.putExtra("KEY_THEME", this.theme);
            intent.putExtra("KEY_PRODUCT_ID", this.productId);
            intent.putExtra("KEY_ITEM_ID", this.itemId);
            intent.putExtra("KEY_VIDEO_POSITION", this.videoPosition);
            intent.putExtra("KEY_IS_IMAGE_BLOCK_RESIZING", this.imageBlockResizing);
            // If Gson throws JsonIOException, the key is never written and the launched screen
            // takes the legacy fragment path; a null config leaves the key out the same way.
            try {
                Gson gson = new Gson();
                ImageDetailDisplayConfig imageDetailDisplayConfig = this.displayConfig;
                if (imageDetailDisplayConfig != null) {
                    intent.putExtra("KEY_IMAGE_DETAIL_DISPLAY_CONFIG", gson.toJson(imageDetailDisplayConfig));
                }
            } catch (JsonIOException e) {
            }
        }

        @Override
        protected Class getTargetClass() {
            return ProductDetailImageActivity.class;
        }

        public IntentBuilder setAiInfographicDisclaimerList(List list) {
            this.aiInfographicDisclaimerList = list;
            return this;
        }

        public IntentBuilder setAiVideoDetailDisclaimerList(List list) {
            this.aiVideoDetailDisclaimerList = list;
            return this;
        }

        public IntentBuilder setDisableVideoControllerList(List list) {
            this.disableVideoControllerList = list;
            return this;
        }

        /**
         * Setting a config selects the V3 fragment path in onCreate, provided it serializes.
         */
        public IntentBuilder setDisplayConfig(ImageDetailDisplayConfig imageDetailDisplayConfig) {
            this.displayConfig = imageDetailDisplayConfig;
            return this;
        }

        public IntentBuilder setImageIndex(int i) {
            this.imageIndex = i;
            return this;
        }

        public IntentBuilder setImageList(List list) {
            this.imageList = list;
            return this;
        }

        public IntentBuilder setIsAutoPlayLTEList(List list) {
            this.autoPlayLteList = list;
            return this;
        }

        public IntentBuilder setIsImageBlockResizing(boolean z) {
            this.imageBlockResizing = z;
            return this;
        }

        public IntentBuilder setItemId(long j) {
            this.itemId = j;
            return this;
        }

        public IntentBuilder setProductId(long j) {
            this.productId = j;
            return this;
        }

        public IntentBuilder setVisitKey(String str) {
            this.visitKey = str;
            return this;
        }

        public IntentBuilder setTheme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public IntentBuilder setThumbnailList(List list) {
            this.thumbnailList = list;
            return this;
        }

        /**
         * Pass null to leave the vendor item id extra out entirely.
         */
        public IntentBuilder setVendorItemId(Long l) {
            this.vendorItemId = l;
            return this;
        }

        public IntentBuilder setVideoPosition(int i) {
            this.videoPosition = i;
            return this;
        }

        public IntentBuilder setVideoUrlList(List list) {
            this.videoUrlList = list;
            return this;
        }
    }
}
