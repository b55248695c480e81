/*
 * Records a user's interaction with an exposure strategy. The info VO's id and type string select
 * the matching LegoExposureManager record method, and the manager comes from the application entry
 * point. Three type strings are recognized. Any other type, including a missing one, is logged to
 * Crashlytics as an UnknownError. Without a context, an info VO or an id, nothing is recorded or
 * logged.
 */
package com.telvilia.mobile.commonui.action.processor;

import android.content.Context;

import androidx.annotation.Nullable;

import com.telvilia.front.datamodel.common.definition.action.CommonExposureActionInfoVO;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.lego.LegoExposureManager;

import dagger.hilt.android.EntryPointAccessors;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * CommonExposureActionInfoVO 의 type 에 따라 해당 Strategy id 에 대한 'Visit', 'Dismiss' 또는
 * 평가 결과를 유지하는 'Visit' 여부를 LegoExposureManager 에 기록한다.
 * 알 수 없는 type 은 Crashlytics 에 기록한다.
 */
public final class ExposureStrategyActionProcessor extends CommonActionProcessor<CommonExposureActionInfoVO> {

    @Override
    public void handleAction(@Nullable final Context context, @Nullable final CommonExposureActionInfoVO exposureInfoVO) {
        if (context == null) {
            return;
        }
        if (exposureInfoVO != null) {
            final String id = exposureInfoVO.getId();
            // The id names the strategy being updated. Without it there is nothing to record, and
            // even the unknown-type log is skipped.
            if (id != null) {
                final CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
                final LegoExposureManager legoExposureManager = commonModuleEntryPoint.getLegoExposureManager();
                // A null type is switched on as an empty string, since a switch on a null String
                // throws NullPointerException. The empty string matches no case and falls through
                // to the error log.
                final String type = exposureInfoVO.getType();
                // type: RECORD_VISIT, RECORD_DISMISSAL, RECORD_VISIT_RETAIN_EVALUATED_RESULT
                switch (type != null ? type : "") {
                    case "RECORD_VISIT":
                        legoExposureManager.recordVisit(id);
                        // Each matched case returns at once, so only unmatched types reach the log
                        // below.
                        return;
                    case "RECORD_DISMISSAL":
                        legoExposureManager.recordDismiss(id);
                        return;
                    case "RECORD_VISIT_RETAIN_EVALUATED_RESULT":
                        legoExposureManager.recordVisitRetainingEvaluatedResult(id);
                        return;
                }
                // Example: type "RECORD_VISITS" matches no case and is logged with that text. A
                // null type is logged as "null" because getType() is read again here rather than
                // using the substituted empty string.
                commonModuleEntryPoint.getCrashlytics().logException(new UnknownError("Unknown exposure action type: " + exposureInfoVO.getType()));
            }
        }
    }

    /**
     * Lists the same three type names that the switch above matches as string literals.
     * handleAction compares the strings directly and does not go through this enum.
     */
    private enum ExposureInteraction {
        RECORD_VISIT,
        RECORD_DISMISSAL,
        RECORD_VISIT_RETAIN_EVALUATED_RESULT;

        private static final EnumEntries<ExposureInteraction> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ExposureInteraction> getEntries() {
            return $ENTRIES;
        }
    }
}
