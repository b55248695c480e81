/*
 * Holds the data for a cart interstitial recommendation page and passes it between Android
 * components as a Parcelable. The secondary constructor fills the fields from a Parcel one at a
 * time, and two private helpers rebuild the map fields. writeToParcel emits the fields in a fixed
 * sequence. A Parcel carries no field names, so each read depends on its position in that
 * sequence. The CREATOR companion is the entry point the Android framework uses to rebuild
 * instances.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import android.os.Parcel
import android.os.Parcelable
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialViewableImpressionLogConfig
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.dto.CartApiInfo
import com.telvilia.mobile.domain.cart.dto.CartReminderMessageInfoVO
import com.telvilia.mobile.domain.checkout.common.dto.OrderMappingLogging
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property has a default, so the parcel constructor can call the no-argument this() to get
 * an empty object and then assign each field in turn.
 */
data class CartFreshRecoVO(
    var apiInfo: CartApiInfo? = null,
    var entityList: List<CommonListEntity>? = null,
    var badgeImages: Map<String, ImageVO>? = null,
    var title: List<TextAttributeVO>? = null,
    var messageInfo: CartReminderMessageInfoVO? = null,
    var selectedItems: List<CartInterstitialItemVO>? = null,
    var fatalValidErrorCode: List<String>? = null,
    var animationEnable: Boolean? = null,
    var logging: LoggingVO? = null,
    var noResultLogging: LoggingVO? = null,
    var underThreshold: Boolean? = null,
    var viewableImpressionLogConfig: InterstitialViewableImpressionLogConfig? = null,
    var config: Map<String, String>? = null,
    var pageType: InterstitialPageMode? = InterstitialPageMode.NORMAL,
    var legacyPageType: String? = "",
    var nudge: CartNudge? = null,
    var qatcConfigVo: QATCConfig? = null,
    var pageHeader: CartInterstitialPageHeader? = null,
    var orderMapping: OrderMappingLogging? = null,
    var interstitialFrequencyControlLogging: LoggingVO? = null,
    val layoutMap: Map<String, LegoPieceVO<*>>? = null
) : VO,
    Parcelable {

    /**
     * readSerializable returns a plain Serializable, and the generic list casts cannot be checked
     * at runtime. Using as? gives null for a value of another type instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this() {
        apiInfo = parcel.readParcelable(CartApiInfo::class.java.classLoader)
        entityList = parcel.readSerializable() as? List<CommonListEntity>
        badgeImages = buildBadgeImagesMap(parcel)
        title = parcel.readSerializable() as? List<TextAttributeVO>
        messageInfo = parcel.readParcelable(CartReminderMessageInfoVO::class.java.classLoader)
        selectedItems = parcel.createTypedArrayList(CartInterstitialItemVO.CREATOR)
        fatalValidErrorCode = parcel.createStringArrayList()
        // The flag arrives as one byte, and any non-zero byte reads as true. A null flag was
        // written as 0, so it comes back as false rather than null.
        animationEnable = parcel.readByte() != 0.toByte()
        logging = parcel.readSerializable() as? LoggingVO
        noResultLogging = parcel.readSerializable() as? LoggingVO
        underThreshold = parcel.readByte() != 0.toByte()
        viewableImpressionLogConfig =
            parcel.readSerializable() as? InterstitialViewableImpressionLogConfig
        config = buildConfigMap(parcel)
        // The !! throws if the string read here is null. valueOf throws IllegalArgumentException
        // for a name that is not an InterstitialPageMode constant.
        pageType = InterstitialPageMode.valueOf(parcel.readString()!!)
        legacyPageType = parcel.readString()
        nudge = parcel.readParcelable(CartNudge::class.java.classLoader)
        qatcConfigVo = parcel.readSerializable() as? QATCConfig
        pageHeader = parcel.readSerializable() as? CartInterstitialPageHeader
        orderMapping = parcel.readSerializable() as? OrderMappingLogging
        interstitialFrequencyControlLogging = parcel.readSerializable() as? LoggingVO
    }

    /**
     * Reads a count, then that many key and value pairs. For example, a count of 2 runs two
     * iterations and consumes two strings and two parcelables. A null key becomes an empty string,
     * a null image becomes a default ImageVO(), and a repeated key keeps the last value read.
     */
    private fun buildBadgeImagesMap(parcel: Parcel): Map<String, ImageVO> {
        val mapSize = parcel.readInt()
        val mapTarget = mutableMapOf<String, ImageVO>()
        for (i in 0 until mapSize) {
            val key = parcel.readString().orEmpty()
            @Suppress("DEPRECATION")
            val value = parcel.readParcelable<ImageVO>(ImageVO::class.java.classLoader)
            mapTarget[key] = value ?: ImageVO()
        }
        return mapTarget
    }

    /**
     * Follows the same count-then-pairs pattern, but here both a null key and a null value become
     * empty strings.
     */
    private fun buildConfigMap(parcel: Parcel): Map<String, String> {
        val mapSize = parcel.readInt()
        val mapTarget = mutableMapOf<String, String>()
        for (i in 0 until mapSize) {
            val key = parcel.readString().orEmpty()
            val value = parcel.readString().orEmpty()
            mapTarget[key] = value
        }
        return mapTarget
    }

    /**
     * Each write has to sit at the same position as its matching read in the parcel constructor. A
     * new field must be added at the same point in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeParcelable(apiInfo, flags)
            // Only ArrayList instances pass the cast; a list of any other type is written as null.
            writeSerializable(entityList as? ArrayList<*>)
            writeMap(badgeImages)
            writeSerializable(title as? ArrayList<*>)
            writeParcelable(messageInfo, flags)
            writeTypedList(selectedItems)
            writeStringList(fatalValidErrorCode)
            // A null flag and a false flag both write 0.
            writeByte(if (animationEnable == true) 1 else 0)
            writeSerializable(logging)
            writeSerializable(noResultLogging)
            writeByte(if (underThreshold == true) 1 else 0)
            writeSerializable(viewableImpressionLogConfig)
            writeMap(config)
            writeSerializable(pageType)
            writeString(legacyPageType)
            writeParcelable(nudge, flags)
            writeSerializable(qatcConfigVo)
            writeSerializable(pageHeader)
            writeSerializable(orderMapping)
            writeSerializable(interstitialFrequencyControlLogging)
        }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The companion is named CREATOR so that the framework can find it as the static CREATOR field
     * that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<CartFreshRecoVO> {
        override fun createFromParcel(parcel: Parcel) = CartFreshRecoVO(parcel)

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<CartFreshRecoVO>(size)
    }
}
