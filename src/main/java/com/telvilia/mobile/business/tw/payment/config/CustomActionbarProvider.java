/*
 * Supplies fixed action-bar layout values and drawable resources through ICustomActionbarProvider.
 * The margins are constant boxed integers, and the back and close button icons come from this
 * module's R class.
 */
package com.telvilia.mobile.business.tw.payment.config;

import com.telvilia.mobile.business.ecommerce.R;
import com.telvilia.mobile.payment.configuration.ICustomActionbarProvider;

public final class CustomActionbarProvider implements ICustomActionbarProvider
{
    private Integer actionbarHeight;
    private Integer logoImageRes;



    public CustomActionbarProvider() {}

    @Override
    public Integer getActionbarHeight()
    {
        // The private field is never assigned in this class, so this returns null.
        return this.actionbarHeight;
    }

    @Override
    public Integer getActionbarMarginEnd()
    {
        return Integer.valueOf(12);
    }

    @Override
    public Integer getActionbarMarginStart()
    {
        return Integer.valueOf(6);
    }

    @Override
    public Integer getActionbarTitleGoneMarginStart()
    {
        return Integer.valueOf(24);
    }

    @Override
    public Integer getActionbarTitleMarginStart()
    {
        return Integer.valueOf(0);
    }

    @Override
    public Integer getLeftButtionImageRes()
    {
        return Integer.valueOf(R.drawable.ic_arrow_left);
    }

    @Override
    public Integer getLogoImageRes()
    {
        // Like the height, this field is never assigned here, so the logo resource is null.
        return this.logoImageRes;
    }

    @Override
    public Integer getRightButtonImageRes()
    {
        return Integer.valueOf(R.drawable.common_selector_iconbtn_close);
    }

    @Override
    public Integer getTitleStyle()
    {
        // Returns null, so no title style is supplied.
        return null;
    }



}
