/*
 * Pairs each supported ActionVO subclass with the CommonActionProcessor instance that carries out
 * that kind of action, one enum constant per action kind. Each constant holds the VO class and a
 * processor built when the enum initializes. getActionVOClass and getActionProcessor expose that
 * pair, and getEntries exposes every constant in declaration order. The processor's type argument
 * is the data type inside the VO, matching what CommonActionProcessor.process unwraps.
 */
package com.telvilia.mobile.commonui.action;

import com.telvilia.front.datamodel.common.definition.action.ActionVO;
import com.telvilia.front.datamodel.common.definition.action.BlacklistEventActionVO;
import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionVO;
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO;
import com.telvilia.front.datamodel.common.definition.action.DisplayAnchoredViewActionVO;
import com.telvilia.front.datamodel.common.definition.action.OpenBottomSheetActionVO;
import com.telvilia.front.datamodel.common.definition.action.PopupActionVO;
import com.telvilia.front.datamodel.common.definition.action.ToastActionVO;
import com.telvilia.mobile.common.dto.HandlebarSchemeActionVO;
import com.telvilia.mobile.common.dto.action.SystemPopupActionVO;
import com.telvilia.mobile.common.dto.cart.SduiAddToCartActionVO;
import com.telvilia.mobile.common.dto.router.RouterActionVO;
import com.telvilia.mobile.commonui.action.processor.BlackListEventActionProcessor;
import com.telvilia.mobile.commonui.action.processor.CommonActionProcessor;
import com.telvilia.mobile.commonui.action.processor.CoupangSchemeActionProcessor;
import com.telvilia.mobile.commonui.action.processor.DisplayAnchoredViewActionProcessor;
import com.telvilia.mobile.commonui.action.processor.ExposureStrategyActionProcessor;
import com.telvilia.mobile.commonui.action.processor.HandlebarSchemeActionProcessor;
import com.telvilia.mobile.commonui.action.processor.OpenBottomSheetActionProcessor;
import com.telvilia.mobile.commonui.action.processor.PopupActionProcessor;
import com.telvilia.mobile.commonui.action.processor.RouterActionProcessor;
import com.telvilia.mobile.commonui.action.processor.SduiAddToCartActionProcessor;
import com.telvilia.mobile.commonui.action.processor.ToastActionProcessor;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 *
 * ActionVO 에 대한 액션 ENUM
 * ActionVO 에 대한 동작을 핸들링 하기 위한 CommonActionProcessor 및 ActionVO 의 Class instance 를 가진다.
 *
 */

public enum CommonActionProcessorProvider {
    /**
     * Each processor is built once, when the enum class initializes, so one instance serves every
     * action of its kind. Any state a processor kept would be shared by all of those calls.
     */
    COUPANG_SCHEME(CoupangSchemeActionVO.class, new CoupangSchemeActionProcessor()),
    SHOW_TOAST(ToastActionVO.class, new ToastActionProcessor()),
    /**
     * These two constants share the PopupActionProcessor class but hold separate instances. The
     * system-popup instance is built with the constructor flag set to true, and the effect of that
     * flag lives inside PopupActionProcessor.
     */
    SHOW_RDS_DEFAULT_POPUP(PopupActionVO.class, new PopupActionProcessor()),
    SHOW_SYSTEM_POPUP(SystemPopupActionVO.class, new PopupActionProcessor(true)),
    OPEN_PAGE(RouterActionVO.class, new RouterActionProcessor()),
    DISPLAY_ANCHORED_VIEW(DisplayAnchoredViewActionVO.class, new DisplayAnchoredViewActionProcessor()),
    BLACKLIST_EVENT(BlacklistEventActionVO.class, new BlackListEventActionProcessor()),
    HANDLEBAR_SCHEME(HandlebarSchemeActionVO.class, new HandlebarSchemeActionProcessor()),
    SDUI_ADD_TO_CART(SduiAddToCartActionVO.class, new SduiAddToCartActionProcessor()),
    /**
     * The processor is typed on OpenBottomSheetVO, the data, rather than on
     * OpenBottomSheetActionVO, because process hands handleAction the result of getData().
     */
    OPEN_BOTTOM_SHEET(OpenBottomSheetActionVO.class, new OpenBottomSheetActionProcessor()),
    RECORD_EXPOSURE_STRATEGY_INTERACTION(CommonExposureActionVO.class, new ExposureStrategyActionProcessor());

    /**
     * Built once from values() at class load, and getEntries returns this same list, whereas
     * values() returns a fresh array copy on each call.
     */
    private static final EnumEntries<CommonActionProcessorProvider> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * The ActionVO subclass this constant answers for. The bounded wildcard lets any generic
     * ActionVO subclass be stored here.
     */
    @NotNull
    private final Class<? extends ActionVO<?>> actionVOClass;
    /**
     * The handler for data of actionVOClass. It is typed with a wildcard, so callers go through
     * process, which takes a raw ActionVO.
     */
    @NotNull
    private final CommonActionProcessor<?> actionProcessor;

    CommonActionProcessorProvider(final Class<? extends ActionVO<?>> actionVOClass, final CommonActionProcessor<?> actionProcessorInstance) {
        this.actionVOClass = actionVOClass;
        this.actionProcessor = actionProcessorInstance;
    }

    @NotNull
    public final CommonActionProcessor<?> getActionProcessor() {
        return actionProcessor;
    }

    @NotNull
    public final Class<? extends ActionVO<?>> getActionVOClass() {
        return actionVOClass;
    }

    @NotNull
    public static EnumEntries<CommonActionProcessorProvider> getEntries() {
        return $ENTRIES;
    }

}
