package com.telvilia.mobile.commonui.widget.dialog.productbottomsheetdialog;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Groups the view, presenter and logger roles of the product bottom sheet dialog, so each side
 * depends only on these interfaces.
 */
public final class ProductBottomSheetDialogContract {
    public interface View extends MvpView {

        /**
         * 딥링크 스키마를 핸들링할 수 있도록 함
         */
        void moveToSchemeHandler(@NotNull String schemeId);

        /**
         * 상세 화면으로 이동 함
         */
        void moveToDetail(@NotNull ProductVitaminEntity productVitaminEntity);
    }

    public interface Presenter extends MvpPresenter<View> {

        /**
         * 다이얼로그 content badge 클릭 함
         */
        void clickDialogContentBadge();

        /**
         * Takes the product the dialog shows; the argument must not be null.
         */
        void setData(@NotNull ProductVitaminEntity productVitaminEntity);

        /**
         * 와우 등록 완료 시 핸들링 될 함수임
         */
        void onHandleForWowRegisterComplete();

        /**
         * 바텀 버튼 클릭을 핸들링 함
         */
        void clickBottomButton();

        void onStart();
    }

    public interface Logger {
        /**
         * All logger methods accept null, so callers may pass missing log data straight through.
         */
        void logExposureEvent(@Nullable LoggingVO loggingVO);

        void logClickEvent(@Nullable LoggingVO loggingVO);

        void logDismissEvent(@Nullable EventModel eventModel);
    }
}
