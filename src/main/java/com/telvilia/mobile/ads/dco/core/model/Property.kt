/*
 * Holds the layout and custom-attribute settings of one dynamic creative element. Typed fields
 * take precedence, and the untyped customAttribute map, read by string key, serves as the fallback
 * for the divider, the multi-language stack flag and the flexible flag.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity

/**
 * Every field except size defaults to null or an empty map, and each instance gets its own new
 * maps. Size defaults to a fresh Size().
 */
data class Property(
    // Layout Property
    val size: Size? = Size(),
    val padding: Rect? = null,
    val margin: Rect? = null,
    val backgroundColor: DcoColor? = null,
    val border: Border? = null,
    val cornerRadius: CornerRadius? = null,
    val horizontalScroll: Boolean? = null,
    val isRecyclerView: Boolean? = null,
    var gravity: ArrayList<DcoGravity>? = null,
    var align: ArrayList<DcoGravity>? = null,

    // Custom Attribute Property
    var text: Text? = null,
    var richText: RichText? = null,
    var action: Action? = null,
    var image: Image? = null,
    var images: List<ImageItem>? = null,
    var starRating: StarRating? = null,
    var recyclerView: RecyclerView? = null,
    var indicator: Indicator? = null,
    var isFlexible: Boolean? = null,
    var isTrimChild: Boolean? = null,
    var priority: Priority? = null,
    var customAttribute: HashMap<String, Any> = hashMapOf(),
    val decoratingMap: HashMap<String, Any> = hashMapOf()
) {

    // Falls back to the "divider" entry of the custom attributes when the recycler view has none
    @get:JvmName("getRecyclerViewDivider")
    val recyclerViewDivider: Divider?
        get() = recyclerView?.divider ?: DcoPropertyReader.readerLazy.readMapValue(customAttribute, "divider", Divider::class.java)

    /**
     * Yields null when the key is absent or its value is not a Boolean, because of the safe cast.
     */
    @get:JvmName("getIsMultiLanguageStack")
    val isMultiLanguageStack: Boolean?
        get() = customAttribute["multiLanguageStack"] as? Boolean

    companion object {
        const val PRODUCT_INDEX = "p-productIndex"
    }

    @JvmName("getIsFlexible")
    fun getIsFlexible(): Boolean? {
        // A non-null typed field wins even when false, so isFlexible = false with a map value of
        // true returns false.
        return isFlexible ?: (customAttribute["isFlexible"] as? Boolean)
    }
}
