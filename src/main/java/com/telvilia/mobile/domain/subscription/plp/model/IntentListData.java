/*
 * Carries a search keyword, a category and a position between Android components as a Parcelable.
 * writeToParcel stores the three fields as a string, a Serializable and an int. CREATOR rebuilds
 * them through the private Parcel constructor, which reads them back in the same order.
 */
package com.telvilia.mobile.domain.subscription.plp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.common.dto.category.CategoryVO;

public class IntentListData implements Parcelable {

    public static final Parcelable.Creator<IntentListData> CREATOR = new Parcelable.Creator<IntentListData>() {
        @Override
        public IntentListData createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public IntentListData[] newArray(int size) {
            return createArray(size);
        }

        public IntentListData readFromParcel(Parcel parcel) {
            return new IntentListData(parcel);
        }

        public IntentListData[] createArray(int size) {
            return new IntentListData[size];
        }
    };

    private String keyword;
    private CategoryVO category;
    private int position;

    /**
     * searchText is stored as keyword. No argument is checked, so null values are kept as given.
     */
    public IntentListData(String searchText, CategoryVO category, int position) {
        keyword = searchText;
        this.category = category;
        this.position = position;
    }

    /**
     * The reads must follow the write order in writeToParcel exactly, because swapping any two
     * would misread the parcel.
     */
    private IntentListData(Parcel parcel) {
        keyword = parcel.readString();
        // The category travels as a Serializable, so CategoryVO must implement Serializable for
        // this cast to hold.
        category = (CategoryVO) parcel.readSerializable();
        position = parcel.readInt();
    }

    public String getKeyword() {
        return keyword;
    }

    public CategoryVO getCategory() {
        return category;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(keyword);
        parcel.writeSerializable(category);
        parcel.writeInt(position);
    }
}
