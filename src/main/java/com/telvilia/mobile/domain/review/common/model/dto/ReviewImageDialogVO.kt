/*
 * Carries the content of a review image dialog (two images, rich text content, a list of buttons
 * and logging data) and lets it travel through an Android Parcel. The outer class writes its
 * fields in a fixed order, and the Parcel constructor reads them back in that same order. Buttons
 * are a nested Parcelable type: the outer writeToParcel hands them to writeTypedList, and the
 * outer constructor rebuilds them with createTypedArrayList using the nested CREATOR. Both enums
 * are written to the parcel by their name and restored with valueOf.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewImageDialogVO(
        val topImage: ImageVO?,
        val cancelButton: ImageVO?,
        val content: List<TextAttributeVO>?,
        val buttons: List<ReviewImageDialogButtonVO>?,
        val logging: LoggingVO?
) : VO, Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so changing the order on
     * one side without the other misaligns every later field; the as? casts give null instead of
     * throwing when the stored value has another type.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<ImageVO>(ImageVO::class.java.classLoader),
            parcel.readParcelable<ImageVO>(ImageVO::class.java.classLoader),
            parcel.readSerializable() as? List<TextAttributeVO>,
            parcel.createTypedArrayList(ReviewImageDialogButtonVO),
            parcel.readSerializable() as? LoggingVO)

    /**
     * Layout choice for a button, which defaults to CONTAINER_BUTTON when none is given.
     */
    enum class ViewType {
        TEXT_BUTTON,
        CONTAINER_BUTTON
    }

    data class ReviewImageDialogButtonVO(
            val viewType: ViewType = ViewType.CONTAINER_BUTTON,
            val actionType: ActionType = ActionType.DONE,
            val title: List<TextAttributeVO>? = null,
            val style: String? = null,
            val schemeUri: String? = null,
            val logging: LoggingVO? = null,
            val margin: MarginVO? = null
    ) : VO, Parcelable {
        /**
         * The enum names are read with !! and valueOf, so a missing or unknown name throws here
         * rather than falling back to the defaults.
         */
        constructor(parcel: Parcel) : this(
                ViewType.valueOf(parcel.readString()!!),
                ActionType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as? List<TextAttributeVO>,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as? LoggingVO,
                parcel.readSerializable() as? MarginVO) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(viewType.name)
            parcel.writeString(actionType.name)
            // Text lists are written as Serializable, so title must be an ArrayList or null for
            // this cast to pass.
            parcel.writeSerializable(title as ArrayList<TextAttributeVO>?)
            parcel.writeString(style)
            parcel.writeString(schemeUri)
            parcel.writeSerializable(logging)
            parcel.writeSerializable(margin)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Parcel, and createTypedArrayList in the outer
         * constructor, can find it.
         */
        companion object CREATOR : Parcelable.Creator<ReviewImageDialogButtonVO> {
            override fun createFromParcel(parcel: Parcel): ReviewImageDialogButtonVO {
                return ReviewImageDialogButtonVO(parcel)
            }

            override fun newArray(size: Int): Array<ReviewImageDialogButtonVO?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Button action, which defaults to DONE and is stored in the parcel as its name.
     */
    enum class ActionType {
        DONE,
        LANDING
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(topImage, flags)
        parcel.writeParcelable(cancelButton, flags)
        parcel.writeSerializable(content as ArrayList<TextAttributeVO>?)
        // writeTypedList writes the element count and then each button through its own
        // writeToParcel. A null list is written as -1, which createTypedArrayList reads back as
        // null.
        parcel.writeTypedList(buttons)
        parcel.writeSerializable(logging)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewImageDialogVO> {
        override fun createFromParcel(parcel: Parcel): ReviewImageDialogVO {
            return ReviewImageDialogVO(parcel)
        }

        override fun newArray(size: Int): Array<ReviewImageDialogVO?> {
            return arrayOfNulls(size)
        }
    }
}
