package com.telvilia.mobile.domain.mlp.main.viewmodel;

import androidx.lifecycle.LiveData;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.GroupBase;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.AsyncWidgetEntity;
import com.telvilia.mobile.domain.mlp.entity.local.MlpWidgetRefreshInfoEntity;
import com.telvilia.mobile.domain.mlp.interfaces.module.ShareContext;
import com.telvilia.mobile.domain.mlp.main.model.WidgetListUpdater;
import com.telvilia.mobile.domain.mlp.main.ui.WidgetListContract;
import com.telvilia.mobile.domain.mlp.model.event.MlpEvent;
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpLogger;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.VoidEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * MLP 위젯 리스트 화면의 ViewModel 인터페이스입니다.
 *
 * <p>MlpViewModel을 확장하여 위젯 처리, 이지 로그인 관련 상태, 이벤트 처리를 제공합니다.</p>
 *
 * @see com.telvilia.mobile.domain.mlp.main.viewmodel.MlpViewModel
 */
public interface MlpWidgetListViewModel extends MlpViewModel {

        /**
         * Takes no arguments and returns nothing.
         */
        void cancelAutoEasyLogin();

        /**
         * 위젯 새로고침 수행
         */
        void refreshWidget(@Nullable MlpWidgetRefreshInfoEntity refreshInfo);

        /**
         * 위젯을 제거합니다.
         */
        void removeWidget(@Nullable CommonListEntity entity);

        /**
         * 위젯 정보를 업데이트합니다.
         */
        void updateWidget(@Nullable CommonListEntity entity);

        /**
         * WebView 팝업 공유 결과 처리
         */
        void onPopupWebViewShareWithOptionResult(boolean showHeart);

        /**
         * 자동 이지 로그인 다중 계정 알림 노출 Observable
         */
        @NotNull
        LiveData<Boolean> getShowAutoEasyLoginMultiAccountsNotification();

        /**
         * 자동 로그인 알림 노출 Observable
         */
        @NotNull
        LiveData<VoidEvent> getShowAutoEasyLoginNotification();

        /**
         * Observable for showing auto easy login v2 notification.
         */
        @NotNull
        LiveData<Event<Boolean>> getShowAutoEasyLoginV2Notification();

        /**
         * 자동 로그인 취소 상태 Observable
         */
        @NotNull
        LiveData<VoidEvent> getShowEasyLoginV2Cancelled();

        /**
         * Observable for failed user enabling auto easy login notification.
         */
        @NotNull
        LiveData<Event<Boolean>> getShowEnableAutoEasyLoginFromFailedUserNotification();

        /**
         * 이지 로그인 nudge 노출 시도
         */
        void tryShowEasyLoginNudge(@Nullable String landingKey);

        /**
         * 스크롤 종료 시 호출
         */
        void onScrollEnd();

        /**
         * 이지 로그인 nudge 노출 상태 업데이트
         */
        void updateEasyLoginNudgeExposureStatus(int status);

        /**
         * 이지 로그인 nudge 노출 여부 Observable
         */
        @NotNull
        LiveData<Boolean> getShowEasyLoginNudge();

        /**
         * MLP 이벤트 처리
         */
        void onEvent(@NotNull MlpEvent event);

        /**
         * Takes no arguments and returns nothing.
         */
        void refreshUi();

        /**
         * 공유 수행
         */
        void share(@NotNull ShareContext shareContext);

        /**
         * The logger is declared non-null.
         */
        @NotNull
        MlpLogger getMlpLogger();

        /**
         * May be null, so callers must handle a missing updater.
         */
        @Nullable
        WidgetListUpdater getWidgetListUpdater();

        void onFirstScreenReady();

        /**
         * A non-null reason string is required.
         */
        void doFallback(@NotNull String reason);

        void onReset();

        /**
         * Either entity may be null, for example when no widget was visible before.
         */
        void onWidgetVisible(@Nullable CommonListEntity prevEntity, @Nullable CommonListEntity currentEntity);

        /**
         * The entity list may be null even though asyncWidgetEntity is non-null;
         * isPagingAsyncWidget flags paging fetches.
         */
        void onAsyncWidgetFetched(@NotNull AsyncWidgetEntity asyncWidgetEntity, boolean isPagingAsyncWidget, @Nullable List<? extends CommonListEntity> commonListEntities);

        /**
         * The list must be non-null, but it may be empty.
         */
        void addInitWidgets(@NotNull List<? extends CommonListEntity> commonListEntities);

        /**
         * A null session id is accepted.
         */
        void setSessionId(@Nullable String sessionId);

        /**
         * groupBase may be null.
         */
        void fetchNextPageForGroup(@Nullable GroupBase groupBase);

        void onBack();

        /**
         * The state must be non-null.
         */
        void onModelState(@NotNull WidgetListContract.ViewState.ViewModelState state);

        void onProductClick(@NotNull ProductVitaminEntity productVitaminEntity);

        /**
         * Empty holder; no default implementations are supplied.
         */
        final class DefaultImpls {
        }
}
