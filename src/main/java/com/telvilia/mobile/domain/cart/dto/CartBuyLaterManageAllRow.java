/*
 * A cart header row for the buy-later manage-all area: a title, a subtitle, a help link with its
 * text, an optional action button, an event model for logging and a public logged flag.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;

public class CartBuyLaterManageAllRow extends HeaderContent {
    public CartTitleInfo titleInfo;
    public CartTitleInfo subTitleInfo;
    public String helpLinkText;
    public CartClickItem helpLink;
    @Nullable
    public TextButtonVO actionButton;
    public EventModel logging;
    public boolean logged;

    @NonNull
    @Override
    public RowType getType() {
        return RowType.BUY_LATER_MANAGE_ALL;
    }
}
