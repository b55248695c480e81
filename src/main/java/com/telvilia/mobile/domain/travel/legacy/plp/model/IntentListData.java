/*
 * Carries a search keyword, a category and an index between Android components as a Parcelable.
 * writeToParcel writes the three fields as a string, a serializable and an int, and the private
 * Parcel constructor reads them back in that same order through CREATOR. The category travels by
 * Java serialization, which relies on CategoryVO being Serializable.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.common.dto.category.CategoryVO;

public class IntentListData implements Parcelable {
    private String keyword;
    private CategoryVO category;
    private int index;

    public IntentListData(String keyword, CategoryVO category, int index) {
        this.keyword = keyword;
        this.category = category;
        this.index = index;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering either side would
     * misread the parcel.
     */
    private IntentListData(Parcel in) {
        keyword = in.readString();
        category = (CategoryVO) in.readSerializable();
        index = in.readInt();
    }

    public String getKeyword() {
        return keyword;
    }

    public CategoryVO getCategory() {
        return category;
    }

    public int getIndex() {
        return index;
    }

    /**
     * createFromParcel and newArray delegate to create and createArray, which do the actual work.
     */
    public static final Parcelable.Creator<IntentListData> CREATOR = new Parcelable.Creator<IntentListData>() {
        public IntentListData create(Parcel in) {
            return new IntentListData(in);
        }

        @Override
        public IntentListData createFromParcel(Parcel source) {
            return create(source);
        }

        public IntentListData[] createArray(int size) {
            return new IntentListData[size];
        }

        @Override
        public IntentListData[] newArray(int size) {
            return createArray(size);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        dest.writeString(keyword);
        dest.writeSerializable(category);
        dest.writeInt(index);
    }
}
