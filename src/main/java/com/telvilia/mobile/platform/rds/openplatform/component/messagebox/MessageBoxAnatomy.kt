/*
 * Turns a high level description of a message box into a MessageBoxState of styled child states.
 * The description gives an appearance, colour and size, plus optional start, content, end and
 * bottom slots. createState and applyTheme both funnel into build, which asks the style convertor
 * for colours, paddings, sizes and corner radius. It then builds each slot's state with
 * createStartState, createEndState, a LabelState or a text button. The HighLevelInfo is stored in
 * the result, so applyTheme can later rebuild the whole state under a theme instead of restyling
 * it.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import android.content.Context
import com.telvilia.mobile.platform.rds.openplatform.R
import com.telvilia.mobile.platform.rds.openplatform.component.button.ContainerButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.button.TextButtonAnatomy
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Size
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.image.buildDefaultStyles
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * Builds MessageBoxState from an appearance, color and size and the four slot descriptions; the
 * style values come from MessageBoxStyleConvertorV3.
 */
interface MessageBoxAnatomy {

    /**
     * Records what produced a MessageBoxState, so a theme can be applied to it later.
     */
    data class HighLevelInfo(
        val appearance: Appearance,
        val color: Color,
        val size: Size,
        val start: Start?,
        val content: Content?,
        val end: End?,
        val bottom: Bottom?,
    )

    enum class Appearance {
        FILL,
        TINT,
    }

    enum class Color {
        BLUEGRAY,
        LIGHTBLUE,
        RED,
        YELLOW,
        ORANGE,
        GREEN,
        TEAL,
        INDIGO,
        PURPLE,
        MAGENTA,
        WOWBLUE,
    }

    /**
     * This is the leading slot. Icon and the two image kinds fall back to the size's start icon
     * size, while Logo carries its own width and height.
     */
    sealed class Start {
        data class Icon(val imageSource: Image, val disableTint: Boolean = false) : Start()
        data class Logo(val imageSource: Image, val width: Int, val height: Int) : Start()
        data class CircleImage(val image: Image?, val width: Float? = null, val height: Float? = null) : Start()
        data class SquareImage(val image: Image?, val width: Float? = null, val height: Float? = null) : Start()
    }

    sealed class Content {
        data class Text(val text: CharSequence) : Content()
    }

    /**
     * containerStyle adds the arrow to a text button and fills a container button.
     */
    sealed class End {
        /**
         * ArrowIcon and CloseIcon are objects, so createEndState matches them by equality rather
         * than by type.
         */
        object ArrowIcon : End()
        object CloseIcon : End()
        data class IconButton(val image: Image?) : End()
        data class TextButton(val text: CharSequence, val containerStyle: Boolean = false) : End()
        data class ContainerButton(val text: CharSequence, val containerStyle: Boolean = false) : End()
    }

    sealed class Bottom {
        data class TextButton(val text: CharSequence) : Bottom()
    }

    companion object {

        /**
         * Builds with no theme, so the theme-dependent colours get a null theme and the radius
         * uses the fallback theme in build.
         */
        @JvmStatic
        @JvmOverloads
        fun createState(
            context: Context,
            appearance: Appearance,
            color: Color,
            size: Size,
            start: Start? = null,
            content: Content? = null,
            end: End? = null,
            bottom: Bottom? = null,
        ): MessageBoxState = build(context, HighLevelInfo(appearance, color, size, start, content, end, bottom), null)

        /**
         * Rebuilds the state from its high level info with the theme's colours and corners; a
         * state without that info is returned as it is.
         */
        @JvmStatic
        fun applyTheme(state: MessageBoxState, context: Context, theme: Theme?): MessageBoxState {
            // Without highLevelInfo there is nothing to rebuild from, so such a state comes back
            // unchanged.
            val info = state.highLevelInfo ?: return state
            return build(context, info, theme)
        }

        private fun build(context: Context, info: HighLevelInfo, theme: Theme?): MessageBoxState {
            // The convertor is fixed to MessageBoxStyleConvertorV3, and every figure call below
            // goes through it.
            val convertor: MessageBoxStyleConvertor = MessageBoxStyleConvertorV3
            // Each StateList wraps the single appearance or colour, the form that the convertor's
            // colour methods take.
            val appearances = StateList(info.appearance)
            val colors = StateList(info.color)
            // The tint is worked out once and shared by the start icon and the end icons, so both
            // sides of the box use the same tint.
            val tint = convertor.figureIconTintColorOut(context, appearances, colors, theme)
            val horizontalPadding = convertor.figureHorizontalPaddingOut(context, info.size)
            val verticalPadding = convertor.figureVerticalPaddingOut(context, info.size)
            // Padding is symmetric: the same horizontal value on start and end, and the same
            // vertical value on top and bottom. The background colour takes no theme; only the
            // radius, text colour and tint depend on it.
            val styles = buildStyles {
                addStateBackgroundColor(convertor.figureBackgroundColorOut(context, appearances, colors))
                // A null theme falls back to a fixed default theme, so the radius always has a
                // theme to read from.
                setRadiusDp(convertor.figureBackgroundCornerRadius(context, info.size, theme ?: Theme.COUPANG))
                setPaddingStartDp(horizontalPadding)
                setPaddingEndDp(horizontalPadding)
                setPaddingTopDp(verticalPadding)
                setPaddingBottomDp(verticalPadding)
            }
            // Text is the only Content kind, so the cast yields null only when no content was
            // given, and then the box has no label.
            val content = (info.content as? Content.Text)?.let {
                LabelState(
                    text = it.text,
                    styles = buildLabelStyles {
                        addFontColor(convertor.figureTextColorOut(context, appearances, colors, theme))
                        addFontSize(convertor.figureContentTextSizeOut(context, info.size))
                        addLineHeight(convertor.figureContentLineHeightOut(context, info.size))
                    }
                )
            }
            return MessageBoxState(
                start = info.start?.let { createStartState(it, convertor.figureStartIconSizeOut(context, info.size), tint) },
                end = info.end?.let { createEndState(context, it, info.size, convertor.figureEndIconSizeOut(context, info.size), tint) },
                content = content,
                bottom = (info.bottom as? Bottom.TextButton)?.let {
                    // The bottom slot is always a text-only button at the box's size, with no
                    // icon.
                    TextButtonAnatomy.build(context, TextButtonAnatomy.Type.TEXT_ONLY, info.size, null, it.text)
                },
                styles = styles,
                highLevelInfo = info,
            )
        }

        private fun createStartState(start: Start, iconSize: Float, tint: StateList<Int>): ImageState = when (start) {
            is Start.Icon -> ImageState(
                image = start.imageSource,
                styles = buildDefaultStyles {
                    setWidthDp(iconSize)
                    setHeightDp(iconSize)
                    // disableTint keeps the image's own colours; otherwise the shared tint is
                    // applied.
                    if (!start.disableTint) addTintColor(tint)
                }
            )
            is Start.Logo -> ImageState(
                image = start.imageSource,
                styles = buildDefaultStyles {
                    // Logo sizes use setWidth and setHeight with its Int values, not the Dp
                    // setters that the other kinds use, and a logo is never tinted.
                    setWidth(start.width)
                    setHeight(start.height)
                }
            )
            is Start.CircleImage -> ImageState(
                image = start.image,
                styles = buildDefaultStyles {
                    val width = start.width ?: iconSize
                    setWidthDp(width)
                    setHeightDp(start.height ?: iconSize)
                    // The radius is half the width, so equal sides give a circle. For example,
                    // with no sizes given and an icon size of 20, the image is 20 by 20 with a
                    // radius of 10.
                    setRadiusDp(width / 2)
                }
            )
            is Start.SquareImage -> ImageState(
                image = start.image,
                styles = buildDefaultStyles {
                    setWidthDp(start.width ?: iconSize)
                    setHeightDp(start.height ?: iconSize)
                }
            )
        }

        private fun createEndState(context: Context, end: End, size: Size, iconSize: Float, tint: StateList<Int>): ComponentState {
            // This lambda is shared by all three icon ends. Each gets the end icon size and the
            // shared tint, with no way to turn the tint off.
            val icon = { image: Image? ->
                ImageState(
                    image = image,
                    styles = buildDefaultStyles {
                        setWidthDp(iconSize)
                        setHeightDp(iconSize)
                        addTintColor(tint)
                    }
                )
            }
            // For ContainerButton, containerStyle picks FILL over OUTLINE, and the colour is
            // always BLUEGRAY whatever the box's colour.
            return when (end) {
                End.ArrowIcon -> icon(LocalImage(R.drawable.rds_ic_arrow_right_outline))
                End.CloseIcon -> icon(LocalImage(R.drawable.rds_ic_close_outline))
                is End.IconButton -> icon(end.image)
                is End.TextButton -> if (end.containerStyle) {
                    // containerStyle on a text button gives a TEXT_ICON button with the right
                    // arrow as its icon.
                    TextButtonAnatomy.build(context, TextButtonAnatomy.Type.TEXT_ICON, size, LocalImage(R.drawable.rds_ic_arrow_right_outline), end.text)
                } else {
                    TextButtonAnatomy.build(context, TextButtonAnatomy.Type.TEXT_ONLY, size, null, end.text)
                }
                is End.ContainerButton -> ContainerButtonAnatomy.build(
                    context,
                    if (end.containerStyle) ContainerButtonAnatomy.Appearance.FILL else ContainerButtonAnatomy.Appearance.OUTLINE,
                    ContainerButtonAnatomy.Color.BLUEGRAY,
                    size,
                    end.text,
                )
            }
        }
    }
}
