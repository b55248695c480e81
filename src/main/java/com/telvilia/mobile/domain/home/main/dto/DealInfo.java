/*
 * Carries one deal's serial, description, image, title and integer sales price, and flattens them
 * into a Parcel so the deal can cross Android component boundaries. writeToParcel and the Parcel
 * constructor share one fixed field sequence, and the CREATOR calls that constructor to rebuild
 * instances and allocates typed arrays for them.
 */
package com.telvilia.mobile.domain.home.main.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvilia.mobile.foundation.dto.VO;

public class DealInfo implements Parcelable, VO {
    public static final Creator<DealInfo> CREATOR = new Creator<DealInfo>() {
        public DealInfo createFromParcel(@NonNull Parcel source) {
            return new DealInfo(source);
        }

        public DealInfo[] newArray(int size) {
            return new DealInfo[size];
        }
    };

    private String coupangSrl;
    private String descMsg;
    private String productImage;
    private String productTitle;
    /**
     * A plain int with no range check, left at zero until it is set.
     */
    private int salesPrice;

    public DealInfo() {
    }

    public String getCoupangSrl() {
        return coupangSrl;
    }

    public String getDescMsg() {
        return descMsg;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public int getSalesPrice() {
        return salesPrice;
    }

    public void setCoupangSrl(String coupangSrl) {
        this.coupangSrl = coupangSrl;
    }

    public void setDescMsg(String descMsg) {
        this.descMsg = descMsg;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public void setSalesPrice(int salesPrice) {
        this.salesPrice = salesPrice;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // The write order is serial, image, title, description, then price, which is not the
        // declaration order. The Parcel constructor must read in exactly this order, since Parcel
        // strings carry no names and a swap would silently load the image URL into the title.
        parcel.writeString(this.coupangSrl);
        parcel.writeString(this.productImage);
        parcel.writeString(this.productTitle);
        parcel.writeString(this.descMsg);
        parcel.writeInt(this.salesPrice);
    }

    /**
     * Reads the fields in the same order as writeToParcel. Null strings round-trip as null, since
     * readString returns what writeString stored.
     */
    public DealInfo(@NonNull Parcel parcel) {
        this.coupangSrl = parcel.readString();
        this.productImage = parcel.readString();
        this.productTitle = parcel.readString();
        this.descMsg = parcel.readString();
        this.salesPrice = parcel.readInt();
    }
}
