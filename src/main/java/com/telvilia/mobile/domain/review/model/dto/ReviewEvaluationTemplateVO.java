package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * Parcelable pair of write templates, one for the product and one for the seller, that lets the
 * evaluation template travel through Intents and Bundles. Only the Parcel constructor is declared,
 * so new instances come from CREATOR or from subclasses and code in the same package.
 * writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
public class ReviewEvaluationTemplateVO implements Parcelable, VO {
    public static final Creator<ReviewEvaluationTemplateVO> CREATOR = new Creator<ReviewEvaluationTemplateVO>() {
        @Override
        public ReviewEvaluationTemplateVO createFromParcel(Parcel parcel) {
            return new ReviewEvaluationTemplateVO(parcel);
        }

        @Override
        public ReviewEvaluationTemplateVO[] newArray(int size) {
            return new ReviewEvaluationTemplateVO[size];
        }
    };

    private ReviewWriteTemplateVO product;
    private ReviewWriteTemplateVO seller;

    protected ReviewEvaluationTemplateVO(Parcel parcel) {
        // Reads in the order writeToParcel writes, product then seller; swapping either side would
        // swap the two templates.
        product = parcel.readParcelable(ReviewWriteTemplateVO.class.getClassLoader());
        seller = parcel.readParcelable(ReviewWriteTemplateVO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(product, i);
        parcel.writeParcelable(seller, i);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents.
        return 0;
    }

    public ReviewWriteTemplateVO getProduct() {
        return product;
    }

    public void setProduct(ReviewWriteTemplateVO product) {
        this.product = product;
    }

    public ReviewWriteTemplateVO getSeller() {
        return seller;
    }

    public void setSeller(ReviewWriteTemplateVO seller) {
        this.seller = seller;
    }
}
