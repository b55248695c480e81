/*
 * Enumerates the actions an MLP page can request. Each constant carries a string value that
 * getValue returns, and $ENTRIES gives the constants as a read-only list. Constant names and their
 * values often differ in case or wording, so matching should go by getValue rather than by name().
 */
package com.telvilia.mobile.domain.mlp.entity;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpAction {
    AddToCart("addToCart"),
    ClosePopup("closePopup"),
    /**
     * FINISH and BACK are upper-case constants, but their values are lower case: "finish" and
     * "back".
     */
    FINISH("finish"),
    BACK("back"),
    Redirect("redirect"),
    Refresh("refresh"),
    RefreshWidget("refreshWidget"),
    SelectWidget("selectWidget"),
    RefreshWidgetLocal("refreshWidgetLocal"),
    ShowNudgePlugin("showNudgePlugin"),
    ShowPagePlugin("showPagePlugin"),
    ShowBottomSheetPlugin("showBottomSheetPlugin"),
    UpdatePageLayout("updatePageLayout"),
    SortPage("sortPage"),
    FilterRocketDelivery("filterRocketDelivery"),
    DismissBottomSheet("dismissBottomSheet"),
    Share("share"),
    RemoveWidget("removeWidget"),
    ShowWidget("showWidget"),
    HideWidget("hideWidget"),
    GoToNextScreen("goToNextScreen"),
    GoToTop("goToTop"),
    FilterLabel("filterLabel"),
    ShowSystemAlert("showSystemAlert"),
    RefreshBelowWidgets("refreshBelowWidgets"),
    /**
     * The value is snake_case rather than camelCase, and it shares no wording with the constant
     * name.
     */
    OpenDeviceOptIn("open_app_notification_setting"),
    ShowAndHideWidgets("showAndHideWidgets"),
    ForwardScheme("forwardScheme"),
    ShowDelayedLogin("showDelayedLogin"),
    /**
     * Also snake_case: "check_device_optin".
     */
    CheckDeviceOptIn("check_device_optin"),
    /**
     * Here the value drops "Of", and for IssueCouponOfSimpleLogin below it is just "issueCoupon",
     * so neither can be found by deriving a key from the constant name.
     */
    CancelOfSimpleLogin("cancelSimpleLogin"),
    IssueCouponOfSimpleLogin("issueCoupon");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    
    @NotNull
    private final String value;
    
    private MlpAction(String value) {
        this.value = value;
    }
    
    @NotNull
    public final String getValue() {
        return this.value;
    }

    @NotNull
    public static EnumEntries<MlpAction> getEntries() {
        return $ENTRIES;
    }
}
