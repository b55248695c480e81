/*
 * Fluent builder for a handlebar dialog in which every setter returns the builder, so calls chain.
 * Content comes from a URL or a prebuilt CommonListEntity list. Params and config are given as
 * objects or through lambdas on their own Builder types. The callback is a HandleBarCallback or a
 * lambda taking a HandleBarResponse, plus an optional event processor and a logger. build returns
 * the DialogFragment and open returns it after showing it from a FragmentManager or Context, so
 * both end the chain.
 */
package com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.common.dto.CommonListEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HandleBarBuilder {
  @NotNull
  HandleBarBuilder url(@Nullable String url);

  @NotNull
  HandleBarBuilder list(@NotNull List<? extends CommonListEntity> list);

  @NotNull
  HandleBarBuilder param(@NotNull Function1<? super HandleBarRequestParam.Builder, Unit> block);

  @NotNull
  HandleBarBuilder param(@NotNull HandleBarRequestParam param);

  @NotNull
  HandleBarBuilder callback(@NotNull HandleBarCallback callback);

  @NotNull
  HandleBarBuilder callback(@NotNull Function1<? super HandleBarResponse, Unit> callback);

  @NotNull
  HandleBarBuilder config(@NotNull Function1<? super HandleBarConfig.Builder, Unit> block);

  @NotNull
  HandleBarBuilder config(@NotNull HandleBarConfig config);

  @NotNull
  HandleBarBuilder eventProcessor(@Nullable HandleBarEventProcessor eventProcessor);

  @NotNull
  DialogFragment build();

  @NotNull
  DialogFragment open(@NotNull FragmentManager fragmentManager, @Nullable String tag);

  @NotNull
  DialogFragment open(@NotNull Context context, @Nullable String tag);

  @NotNull
  HandleBarBuilder logger(@NotNull HandleBarLogger logger);

  /**
   * Empty, since no method in this interface has default arguments to fill in.
   */
  final class DefaultImpls {}
}
