/*
 * Binds the product detail screen's use cases, repository, data source and popup provider
 * interfaces to their implementations in Hilt's activity component. Every binding here is activity
 * scoped, so within one activity each interface resolves to one shared instance, while another
 * activity gets its own. Dagger reads only the return and parameter types of these abstract
 * methods, so method names carry no meaning and declaration order does not matter.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.domain.sdp.business.bundle.domain.ProductBundleOptionListUseCase;
import com.telvilia.mobile.domain.sdp.business.bundle.domain.ProductBundleOptionListUseCaseImpl;
import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseLocalDataSource;
import com.telvilia.mobile.domain.sdp.data.datasource.WarehouseLocalDataSourceImpl;
import com.telvilia.mobile.domain.sdp.data.repository.WarehouseRepository;
import com.telvilia.mobile.domain.sdp.data.repository.WarehouseRepositoryImpl;
import com.telvilia.mobile.domain.sdp.domain.GetIntegratedItemsUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetIntegratedItemsUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetNudgeBarsUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetNudgeBarsUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetPopupResultUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetPopupResultUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetPopupUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetPopupUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase;
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.HandleChangeInUserFeedbackUseCase;
import com.telvilia.mobile.domain.sdp.domain.HandleChangeInUserFeedbackUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.ObserveUserFeedbackStateUseCase;
import com.telvilia.mobile.domain.sdp.domain.ObserveUserFeedbackStateUseCaseImpl;
import com.telvilia.mobile.domain.sdp.domain.SubmitProductSummaryFeedbackUseCase;
import com.telvilia.mobile.domain.sdp.domain.SubmitProductSummaryFeedbackUseCaseImpl;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.CloseQuickViewUseCase;
import com.telvilia.mobile.domain.sdp.interfaces.usecase.CloseQuickViewUseCaseImpl;
import com.telvilia.mobile.domain.sdp.presentation.view.util.AutoRetryPopupProvider;
import com.telvilia.mobile.domain.sdp.presentation.view.util.AutoRetryPopupProviderImpl;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.scopes.ActivityScoped;

import org.jetbrains.annotations.NotNull;

@dagger.Module
@InstallIn(ActivityComponent.class)
public interface TempProductDetailActivityModule {

  /**
   * Each implementation passed in must itself be injectable, for instance through an annotated
   * constructor, or the graph fails to build.
   */
  @Binds
  @ActivityScoped
  @NotNull GetProductDetailUseCase bindsGetProductDetailUseCase(
      @NotNull GetProductDetailUseCaseImpl getProductDetailUseCaseImpl
  );

  /**
   * Declaring a second binding for the same interface in this component would be a duplicate
   * binding error.
   */
  @Binds
  @ActivityScoped
  @NotNull AutoRetryPopupProvider bindAutoRetryPopupProvider(
      @NotNull AutoRetryPopupProviderImpl autoRetryPopupProviderImpl
  );
  @Binds
  @ActivityScoped
  @NotNull SubmitProductSummaryFeedbackUseCase bindSubmitProductSummaryFeedbackUseCase(
      @NotNull SubmitProductSummaryFeedbackUseCaseImpl submitProductSummaryFeedbackUseCaseImpl);
  /**
   * The repository and the local data source are both activity scoped, so any code in the activity
   * that injects either one sees the same object and any state it holds.
   */
  @Binds
  @ActivityScoped
  @NotNull WarehouseRepository bindsWarehouseRepository(
      @NotNull WarehouseRepositoryImpl warehouseRepositoryImpl
  );

  @Binds
  @ActivityScoped
  @NotNull WarehouseLocalDataSource bindsWarehouseLocalDataSource(
      @NotNull WarehouseLocalDataSourceImpl warehouseLocalDataSourceImpl
  );

  /**
   * Scoping ties lifetime to the activity: instances are dropped with the activity component and
   * rebuilt for the next activity.
   */
  @Binds
  @ActivityScoped
  @NotNull GetNudgeBarsUseCase bindsGetNudgeBarsUseCase(
      @NotNull GetNudgeBarsUseCaseImpl getNudgeBarsUseCaseImpl
  );

  @Binds
  @ActivityScoped
  @NotNull CloseQuickViewUseCase bindsCloseQuickViewUseCase(
      @NotNull CloseQuickViewUseCaseImpl closeQuickViewUseCaseImpl
  );

  /**
   * The method name mentions BundleOptionList while the bound type is
   * ProductBundleOptionListUseCase; only the types matter for the binding.
   */
  @Binds
  @ActivityScoped
  @NotNull ProductBundleOptionListUseCase bindsBundleOptionListUseCase(
      @NotNull ProductBundleOptionListUseCaseImpl productBundleOptionListUseCaseImpl
  );

  /**
   * GetPopupUseCase and GetPopupResultUseCase are separate interfaces with separate shared
   * instances.
   */
  @Binds
  @ActivityScoped
  @NotNull GetPopupUseCase bindsGetPopupUseCase(
      @NotNull GetPopupUseCaseImpl getPopupUseCaseImpl
  );

  @Binds
  @ActivityScoped
  @NotNull GetIntegratedItemsUseCase bindsGetIntegratedItemsUseCase(
      @NotNull GetIntegratedItemsUseCaseImpl getIntegratedItemsUseCaseImpl
  );

  @Binds
  @ActivityScoped
  @NotNull GetPopupResultUseCase bindGetPopupResultUseCase(
      @NotNull GetPopupResultUseCaseImpl getPopupResultUseCaseImpl
  );

  /**
   * Feedback submission, change handling and state observation are three distinct bindings, each
   * resolving to its own activity-wide instance.
   */
  @Binds
  @ActivityScoped
  @NotNull HandleChangeInUserFeedbackUseCase bindHandleChangeInUserFeedbackUseCase(
      @NotNull HandleChangeInUserFeedbackUseCaseImpl handleChangeInUserFeedbackUseCaseImpl);

  @Binds
  @ActivityScoped
  @NotNull ObserveUserFeedbackStateUseCase bindObserveUserFeedbackStateUsecase(
      @NotNull ObserveUserFeedbackStateUseCaseImpl observeUserFeedbackStateUseCaseImpl);
}
