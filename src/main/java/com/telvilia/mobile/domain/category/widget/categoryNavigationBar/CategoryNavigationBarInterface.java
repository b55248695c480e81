/*
 * View contract that the presenter drives: showLoading toggles the progress state, displayContent
 * replaces the listed link groups, showRequestError reports a failed load, and dismiss closes the
 * view.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.List;

public interface CategoryNavigationBarInterface extends MvpView {
    void dismiss();
    void showRequestError(@Nullable HttpNetworkError error);
    void displayContent(@NonNull List<CommonListEntity> links);
    void showLoading(boolean show);
}
