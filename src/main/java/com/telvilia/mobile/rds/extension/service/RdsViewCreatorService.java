/*
 * Factory contract for RDS view parts built from a Context. Each method returns a non-null view;
 * ContainerButton, Tag, MessageBox, TextButton and StarRating also need a Style chosen by the
 * caller, while the text, image, flexbox and badge views take none.
 */
package com.telvilia.mobile.rds.extension.service;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.FlagBadge;
import com.telvilia.mobile.rds.parts.StarRating;
import com.telvilia.mobile.rds.parts.Tag;
import com.telvilia.mobile.rds.parts.TextBadge;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

import org.jetbrains.annotations.NotNull;

public interface RdsViewCreatorService extends Service {

    /**
     * Same signature as RdsRichTextService.createTextView, but the two are looked up as separate
     * services and may return views set up differently.
     */
    @NotNull
    TextView createTextView(@NotNull Context context);

    @NotNull
    ImageView createImageView(@NotNull Context context);

    /**
     * Returns a FlexboxLayout from Google's flexbox library.
     */
    @NotNull
    FlexboxLayout createFlexBox(@NotNull Context context);

    @NotNull
    ContainerButton createContainerButton(@NotNull Context context, @NotNull ContainerButton.Style style);

    /**
     * Unlike RdsRichTextService.createTag, this variant requires a Tag.Style.
     */
    @NotNull
    Tag createTag(@NotNull Context context, @NotNull Tag.Style style);

    @NotNull
    FlagBadge createFlagBadge(@NotNull Context context);

    @NotNull
    TextBadge createTextBadge(@NotNull Context context);

    @NotNull
    MessageBox createMessageBox(@NotNull Context context, @NotNull MessageBox.Style style);

    @NotNull
    TextButton createTextButton(@NotNull Context context, @NotNull TextButton.Style style);

    @NotNull
    StarRating createStarRating(@NotNull Context context, @NotNull StarRating.Style style);
}
