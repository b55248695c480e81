/*
 * Gives the default RdsViewCreatorService, which RdsExtensionServiceProviderImpl registers at
 * construction and which can be replaced by key. Each call returns a new view for the given
 * context. Parts that take a style are built through their create(context, style) factory, and the
 * others through their constructor, including FlexboxLayout from the flexbox library.
 */
package com.telvilia.mobile.rds.extension.service

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.StarRating
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TextBadge
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.units.MessageBox
import com.google.android.flexbox.FlexboxLayout

internal class RdsViewCreatorServiceImpl : RdsViewCreatorService {
    /**
     * Style handling happens inside ContainerButton.create; this method only passes the style
     * along.
     */
    override fun createContainerButton(context: Context, style: ContainerButton.Style): ContainerButton {
        return ContainerButton.create(context, style)
    }

    override fun createFlagBadge(context: Context): FlagBadge {
        return FlagBadge(context)
    }

    override fun createFlexBox(context: Context): FlexboxLayout {
        return FlexboxLayout(context)
    }

    override fun createImageView(context: Context): ImageView {
        return ImageView(context)
    }

    override fun createMessageBox(context: Context, style: MessageBox.Style): MessageBox {
        return MessageBox.create(context, style)
    }

    override fun createStarRating(context: Context, style: StarRating.Style): StarRating {
        return StarRating.create(context, style)
    }

    /**
     * Passes the caller's style through, unlike the rich text service, which always uses
     * BASE_SMALL.
     */
    override fun createTag(context: Context, style: Tag.Style): Tag {
        return Tag.create(context, style)
    }

    override fun createTextBadge(context: Context): TextBadge {
        return TextBadge(context)
    }

    override fun createTextButton(context: Context, style: TextButton.Style): TextButton {
        return TextButton.create(context, style)
    }

    /**
     * Returns a plain platform TextView with no style applied.
     */
    override fun createTextView(context: Context): TextView {
        return TextView(context)
    }
}
