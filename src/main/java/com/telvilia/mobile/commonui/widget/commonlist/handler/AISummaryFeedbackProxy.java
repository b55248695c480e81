/*
 * Proxy through which list code asks a scoped module to open a feedback bottom sheet from its
 * required view object, together with a snackbar view object that may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler;

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO;
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO;
import com.telvilia.mobile.common.module.di.ScopedModule;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AISummaryFeedbackProxy extends ScopedModule.Proxy {
    void openFeedbackSheetFragment(@NotNull FeedbackBottomSheetVO feedbackBottomSheet, @Nullable SnackbarVO snackbar);
}
