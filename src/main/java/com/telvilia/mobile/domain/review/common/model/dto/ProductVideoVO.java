/*
 * Data object for a product video block, holding logging data, media details, reviewer content,
 * styled title segments, a link button and error info. Styled text is a list of
 * VidoeReviewTextAttributeVO segments, and that is the only nested type that can go into a Parcel.
 * Media, Content and LinkButton are non-static inner classes, so each instance belongs to an
 * enclosing ProductVideoVO.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class ProductVideoVO implements VO {
    public LoggingVO logging;
    public Media media;
    public Content content;
    @Nullable
    public List<VidoeReviewTextAttributeVO> title;
    public LinkButton linkButton;
    public JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo;

    public class Media implements VO {
        public String type;
        public String videoUrl;
        public String videoThumbnailUrl;
        public int width;
        public int height;
        public int duration;
    }

    public class Content implements VO {
        public long reviewId;
        public long reviewerId;
        public String reviewerImage;
        public float ratingAverage;
        @Nullable
        public List<VidoeReviewTextAttributeVO> reviewerDisplayName;
        public String reviewContent;
    }

    public static class VidoeReviewTextAttributeVO implements VO, Parcelable {
        public String text;
        public String color;
        public boolean bold;
        public int size;
        public boolean strikethrough;

        /**
         * Reads the fields in the same order writeToParcel writes them. Changing the order on only
         * one side would shift every later value.
         */
        protected VidoeReviewTextAttributeVO(Parcel in) {
            this.text = in.readString();
            this.color = in.readString();
            // A boolean is stored as one byte, and any nonzero byte reads as true.
            this.bold = in.readByte() != 0;
            this.size = in.readInt();
            this.strikethrough = in.readByte() != 0;
        }

        /**
         * Parcelable needs this CREATOR to rebuild instances and arrays from a Parcel.
         */
        public static final Creator<VidoeReviewTextAttributeVO> CREATOR = new Creator<VidoeReviewTextAttributeVO>() {
            @Override
            public VidoeReviewTextAttributeVO createFromParcel(Parcel in) {
                return new VidoeReviewTextAttributeVO(in);
            }

            @Override
            public VidoeReviewTextAttributeVO[] newArray(int size) {
                return new VidoeReviewTextAttributeVO[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            out.writeString(text);
            out.writeString(color);
            out.writeByte((byte) (bold ? 1 : 0));
            out.writeInt(size);
            out.writeByte((byte) (strikethrough ? 1 : 0));
        }
    }

    public class LinkButton implements VO {
        public String color;
        public int size;
        public boolean bold;
        public String backgroundColor;
        public String text;
        public String url;
        public LoggingVO logging;
    }
}
