/*
 * Declares the campaign-record contract. Implementations read the record as a CampaignVO, as query
 * parameters or as raw stored text, build and store it, and accept it from links. DefaultImpls
 * forwards calls that leave out trailing arguments, filling each left-out one from a bit in mask.
 */
package com.telvilia.mobile.common.logger.util;

import android.net.Uri;

import com.telvilia.mobile.common.dto.logging.CampaignVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CampaignLogProvider {

    @NotNull
    public static final Companion COMPANION = Companion.INSTANCE;
    @NotNull
    public static final String CAMPAIGN_TIME_FORMAT = "yyyyMMddHHmmss";

    @Nullable
    CampaignVO getCampaignVO();

    @NotNull
    String getCampaignParams(boolean php, boolean disableEncode);

    @NotNull
    String getCampaignInfo();

    void setCampaignInfo(@Nullable String src, @Nullable String spec, @Nullable String addTag, @Nullable String ctag, @Nullable String lptag, @Nullable String date, @Nullable String linkType, @Nullable String vendorId);

    boolean isCampaignFormat(@NotNull Uri uri);

    @NotNull
    String generateCampaignInfo(@Nullable String src, @Nullable String spec, @Nullable String addTag, @Nullable String ctag, @Nullable String lptag, @Nullable String date, @Nullable String linkType, @Nullable String vendorId);

    boolean setCampaignInfoFromUrl(@Nullable String scheme);

    boolean setCampaignInfoFromUrl(@NotNull Uri uri);

    void setCampaignInfoIfValidSrc(@NotNull Uri uri);

    /**
     * Holds the same time pattern as the interface constant, reachable through COMPANION.
     */
    public static final class Companion {
        @NotNull
        public static final String CAMPAIGN_TIME_FORMAT = "yyyyMMddHHmmss";

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }

    }

    public static final class DefaultImpls {
        /**
         * Bit 1 of mask replaces human with true and bit 2 replaces encode with false, so mask 3
         * calls getCampaignParams(true, false) whatever was passed. A non-null superCall always
         * throws.
         */
        public static String getCampaignParams2(CampaignLogProvider campaignLogProvider, boolean human, boolean encode, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCampaignParams");
            }
            return campaignLogProvider.getCampaignParams((mask & 1) != 0 ? true : human, (mask & 2) != 0 ? false : encode);
        }

        /**
         * Bit 64 forces linkType to null and bit 128 forces vendorId to null; the first six
         * arguments always pass through unchanged. For example, mask 192 nulls both, and mask 0
         * forwards every argument as given.
         */
        public static void setCampaignInfo2(CampaignLogProvider campaignLogProvider, String src, String spec, String addTag, String ctag, String lptag, String date, String linkType, String vendorId, int mask, Object superCall) {
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setCampaignInfo");
            }
            int flag = mask & 64;
            String resolvedVendorId = null;
            String resolvedLinkType = flag != 0 ? null : linkType;
            flag = mask & 128;
            if (flag == 0) {
                resolvedVendorId = vendorId;
            }
            campaignLogProvider.setCampaignInfo(src, spec, addTag, ctag, lptag, date, resolvedLinkType, resolvedVendorId);
        }
    }

}
