/*
 * Holds strings the cart keeps for later requests, most of them named as URLs for actions such as
 * paging, selection, quantity changes, coupons and recommendations, in public nullable fields that
 * are read and set directly. Instances can be passed as a Parcelable. writeToParcel flattens the
 * strings in a fixed sequence, and the Parcel constructor reads them back in that same sequence.
 * CREATOR gives the framework its entry point. Apart from parceling the class has no behavior, and
 * it does not check or normalize any value.
 */
package com.telvilia.mobile.domain.cart.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class CartApiInfo implements VO, Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel defers to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<CartApiInfo> CREATOR = new Parcelable.Creator<CartApiInfo>() {
        @Override
        public CartApiInfo createFromParcel(Parcel source) {
            return new CartApiInfo(source);
        }

        @Override
        public CartApiInfo[] newArray(int size) {
            return new CartApiInfo[size];
        }
    };

    /**
     * Each string field is nullable and starts as null. A missing value comes back as null after a
     * parcel round trip, since Parcel's writeString and readString both accept null.
     */
    @Nullable
    public String totalSummaryUrl;
    @Nullable
    public String nextPageUrl;
    @Nullable
    public String additionalInfoUrl;
    @Nullable
    public String additionalSummaryUrl;
    @Nullable
    public String additionalLandingInfoUrl;
    @Nullable
    public String recommendationSubstituteUrl;
    @Nullable
    public String selectAllUrl;
    @Nullable
    public String singleSelectUrl;
    @Nullable
    public String singleUnselectUrl;
    @Nullable
    public String changeQuantityUrl;
    @Nullable
    public String moveBackUrl;
    @Nullable
    public String unselectAllUrl;
    /**
     * Named as context info rather than a URL, yet stored and parceled alongside the URL fields in
     * the same way.
     */
    @Nullable
    public String unselectAllContextInfo;
    @Nullable
    public String refreshPddUrl;
    @Nullable
    public String changeToBetterValueItemUrl;
    @Nullable
    public String changeToOriginalItemUrl;
    @Nullable
    public String recoFeedAddCartUrl;
    @Nullable
    public String recoFeedRemoveCartUrl;
    @Nullable
    public String recoFeedUpdateQuantityUrl;
    @Nullable
    public String validItemWithoutReminderUrl;
    @Nullable
    public String deleteBundleItemUrl;
    @Nullable
    public String redeemCouponUrl;
    @Nullable
    public String cartFBIEmptyUrl;
    @Nullable
    public String repeatedlyPurchasedItemInfoUrl;
    @Nullable
    public String totalSummaryWithCarrotBannerUrl;
    @Nullable
    public String fullLandingUrl;
    @Nullable
    public String validItemUrl;
    @Nullable
    public String multipleCouponI18nUrl;
    @Nullable
    public String multipleCouponUrl;
    @Nullable
    public String supplementsUrl;
    @Nullable
    public String similarItemRecommendationsUrl;
    @Nullable
    public String rocketMarketUrl;
    @Nullable
    public String rocketMarketAutoSwitchingCheckUrl;
    @Nullable
    public String bottomSheetUrl;

    /**
     * Leaves every field null, for code that fills the fields afterwards by assignment.
     */
    public CartApiInfo() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Strings are written by position with no keys or count, so this sequence is the format. A
        // new field must be written here and read at the matching spot in the Parcel constructor.
        dest.writeString(totalSummaryUrl);
        dest.writeString(nextPageUrl);
        dest.writeString(additionalInfoUrl);
        dest.writeString(additionalSummaryUrl);
        dest.writeString(additionalLandingInfoUrl);
        dest.writeString(recommendationSubstituteUrl);
        dest.writeString(selectAllUrl);
        dest.writeString(singleSelectUrl);
        dest.writeString(singleUnselectUrl);
        dest.writeString(changeQuantityUrl);
        dest.writeString(moveBackUrl);
        dest.writeString(unselectAllUrl);
        dest.writeString(unselectAllContextInfo);
        dest.writeString(refreshPddUrl);
        dest.writeString(changeToBetterValueItemUrl);
        dest.writeString(changeToOriginalItemUrl);
        dest.writeString(recoFeedAddCartUrl);
        dest.writeString(recoFeedRemoveCartUrl);
        // Example of why position matters: a new write placed before totalSummaryUrl would be read
        // into totalSummaryUrl, and every later string would land one field further down.
        dest.writeString(validItemWithoutReminderUrl);
        dest.writeString(deleteBundleItemUrl);
        dest.writeString(redeemCouponUrl);
        dest.writeString(cartFBIEmptyUrl);
        dest.writeString(repeatedlyPurchasedItemInfoUrl);
        dest.writeString(totalSummaryWithCarrotBannerUrl);
        dest.writeString(fullLandingUrl);
        dest.writeString(validItemUrl);
        dest.writeString(multipleCouponI18nUrl);
        dest.writeString(multipleCouponUrl);
        dest.writeString(supplementsUrl);
        dest.writeString(similarItemRecommendationsUrl);
        dest.writeString(rocketMarketUrl);
        dest.writeString(rocketMarketAutoSwitchingCheckUrl);
    }

    /**
     * Protected, so parcel-based creation goes through CREATOR or a subclass, and it must read in
     * exactly the order that writeToParcel wrote.
     */
    protected CartApiInfo(@NonNull Parcel in) {
        totalSummaryUrl = in.readString();
        nextPageUrl = in.readString();
        additionalInfoUrl = in.readString();
        additionalSummaryUrl = in.readString();
        additionalLandingInfoUrl = in.readString();
        recommendationSubstituteUrl = in.readString();
        selectAllUrl = in.readString();
        singleSelectUrl = in.readString();
        singleUnselectUrl = in.readString();
        changeQuantityUrl = in.readString();
        moveBackUrl = in.readString();
        unselectAllUrl = in.readString();
        unselectAllContextInfo = in.readString();
        refreshPddUrl = in.readString();
        changeToBetterValueItemUrl = in.readString();
        changeToOriginalItemUrl = in.readString();
        recoFeedAddCartUrl = in.readString();
        recoFeedRemoveCartUrl = in.readString();
        validItemWithoutReminderUrl = in.readString();
        deleteBundleItemUrl = in.readString();
        redeemCouponUrl = in.readString();
        cartFBIEmptyUrl = in.readString();
        repeatedlyPurchasedItemInfoUrl = in.readString();
        totalSummaryWithCarrotBannerUrl = in.readString();
        fullLandingUrl = in.readString();
        validItemUrl = in.readString();
        multipleCouponI18nUrl = in.readString();
        multipleCouponUrl = in.readString();
        supplementsUrl = in.readString();
        similarItemRecommendationsUrl = in.readString();
        rocketMarketUrl = in.readString();
        rocketMarketAutoSwitchingCheckUrl = in.readString();
    }
}
