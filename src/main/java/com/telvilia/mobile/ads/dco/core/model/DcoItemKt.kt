/*
 * Typed accessors that read named properties off a DcoItem. Each accessor pairs a property key
 * with a parser from PropertyParsers and passes both to the shared DcoPropertyReader singleton.
 * Single values go through the get operators and lists through the getList overloads, and every
 * result is nullable.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.core.util.DcoPropertyReader
import com.telvilia.mobile.ads.dco.core.util.Parser
import com.telvilia.mobile.ads.dco.ui.model.DcoGravity

/**
 * Deserializes the whole property object into Property with the reader's Gson instance;
 * runCatching turns any thrown exception into a null result.
 */
@Suppress("TooManyFunctions")
@Deprecated("This takes long time, not to recommend to use this")
fun DcoItem.paresProperty(): Property? =
    runCatching { DcoPropertyReader.getInstance().gson.fromJson(property, Property::class.java) }.getOrNull()


/**
 * As an operator, this lets callers write item["name", Foo::class.java]; the class overloads
 * convert by type, while the parser overloads below take an explicit Parser.
 */
operator fun <T> DcoItem.get(name: String, clazz: Class<T>): T? =
    DcoPropertyReader.getInstance().readPropertyAs(this, name, clazz)

fun <T> DcoItem.getList(name: String, clazz: Class<T>): List<T>? =
    DcoPropertyReader.getInstance().readPropertyListAs(this, name, clazz)

operator fun <T> DcoItem.get(name: String, parser: Parser<T>): T? =
    DcoPropertyReader.getInstance().readProperty(this, name, parser)

/**
 * List counterpart of the parser-based get; the align, gravity and images accessors go through
 * here.
 */
fun <T> DcoItem.getList(name: String, parser: Parser<T>): List<T>? =
    DcoPropertyReader.getInstance().readPropertyList(this, name, parser)

fun DcoItem.richText(): RichText? = get("richText", PropertyParsers.richTextParser)
fun DcoItem.size(): Size? = get("size", PropertyParsers.sizeParser)
fun DcoItem.starRating(): StarRating? = get("starRating", PropertyParsers.starRatingParser)
fun DcoItem.text(): Text? = get("text", PropertyParsers.textParser)
/**
 * isTrimChild, isFlexible and horizontalScroll all share booleanParser.
 */
fun DcoItem.isTrimChild(): Boolean? = get("isTrimChild", PropertyParsers.booleanParser)
fun DcoItem.priority(): Priority? = get("priority", PropertyParsers.priorityParser)
fun DcoItem.indicator(): Indicator? = get("indicator", PropertyParsers.indicatorParser)
fun DcoItem.isFlexible(): Boolean? = get("isFlexible", PropertyParsers.booleanParser)
fun DcoItem.progressBar(): ProgressBar? = get("progressBar", PropertyParsers.progressBarParser)
fun DcoItem.recyclerView(): RecyclerView? = get("recyclerView", PropertyParsers.recyclerViewParser)
fun DcoItem.horizontalScroll(): Boolean? = get("horizontalScroll", PropertyParsers.booleanParser)
fun DcoItem.align(): List<DcoGravity>? = getList("align", PropertyParsers.dcoGravityParser)
fun DcoItem.gravity(): List<DcoGravity>? = getList("gravity", PropertyParsers.dcoGravityParser)
fun DcoItem.images(): List<ImageItem>? = getList("images", PropertyParsers.imageImageParser)
fun DcoItem.image(): Image? = get("image", PropertyParsers.imageParser)
fun DcoItem.checkbox(): Checkbox? = get("checkbox", PropertyParsers.checkboxParser)
/**
 * The stored key is "video", not "videoPlayer", so lookups must use that name.
 */
fun DcoItem.videoPlayer(): VideoPlayer? = get("video", PropertyParsers.videoPlayerParser)
fun DcoItem.customAttribute(): HashMap<String, Any>? =
    get("customAttribute", PropertyParsers.customAttributeParser)

fun DcoItem.action(): Action? = get("action", PropertyParsers.actionParser)
fun DcoItem.backgroundColor(): DcoColor? = get("backgroundColor", PropertyParsers.dcoColorParser)

/**
 * margin and padding decode with the same rectParser, so both yield Rect.
 */
fun DcoItem.margin(): Rect? = get("margin", PropertyParsers.rectParser)
fun DcoItem.padding(): Rect? = get("padding", PropertyParsers.rectParser)
fun DcoItem.cornerRadius(): CornerRadius? =
    get("cornerRadius", PropertyParsers.cornerRadiusParser)

fun DcoItem.border(): Border? = get("border", PropertyParsers.borderParser)
