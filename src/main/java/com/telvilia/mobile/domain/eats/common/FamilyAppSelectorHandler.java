/*
 * Contract for a family-app selector. Callers can read cached FamilyAppData, show a tooltip
 * anchored to a view, dismiss the popup, or open the selector through one of three entry methods.
 * The entry methods differ by host, Fragment or Activity, and by their extra parameters. Each
 * takes its host and anchor or layout views as nullable, and reports image impressions and item
 * selections back through Kotlin function callbacks.
 */
package com.telvilia.mobile.domain.eats.common;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.dto.widget.FamilyAppData;
import com.telvilia.mobile.common.dto.widget.FamilyAppItemVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.logger.SchemaModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FamilyAppSelectorHandler {
    /**
     * The result may be null, but handleByGw and handleByRluxGw require non-null FamilyAppData, so
     * check it before passing it on.
     */
    @Nullable
    FamilyAppData getCachedFamilyAppData();

    void showTooltip(@NotNull final Fragment fragment, @Nullable final View anchorView, @Nullable final SpannedToolTipVO tooltip);

    void dismissPopup();

    /**
     * Unlike handleByRluxGw, this takes a non-null onDismissed callback and no schema modifier.
     */
    void handleByGw(
            @Nullable final Fragment fragment,
            @Nullable final View anchorView,
            @Nullable final View bottomLayout,
            @Nullable final View ivFamilyApp,
            @NotNull final FamilyAppData familyAppData,
            @NotNull final Function1<? super ImageVO, Unit> onImpressed,
            @NotNull final Function1<? super FamilyAppItemVO, Unit> onSelected,
            @NotNull final Function0<Unit> onDismissed
    );

    /**
     * The optional schemaModifier maps one SchemaModel to another; passing null is allowed.
     */
    void handleByRluxGw(
            @Nullable final Fragment fragment,
            @Nullable final View anchorView,
            @Nullable final View bottomLayout,
            @Nullable final View ivFamilyApp,
            @NotNull FamilyAppData familyAppData,
            @NotNull Function1<? super ImageVO, Unit> onImpressed,
            @NotNull Function1<? super FamilyAppItemVO, Unit> onSelected,
            @Nullable final Function1<? super SchemaModel, ? extends SchemaModel> schemaModifier
    );

    /**
     * Activity-based variant: it takes no FamilyAppData, but takes a non-null popupType string and
     * a hasToolTip flag instead.
     */
    void handleByEic(
            @Nullable final Activity activity,
            @Nullable final View bottomLayout,
            @Nullable final View ivFamilyApp,
            @Nullable final View anchorView,
            @NotNull final String popupType,
            boolean hasToolTip,
            @NotNull final Function1<? super ImageVO, Unit> onImpressed,
            @NotNull final Function1<? super FamilyAppItemVO, Unit> onSelected
    );

    final class DefaultImpls {
    }
}
