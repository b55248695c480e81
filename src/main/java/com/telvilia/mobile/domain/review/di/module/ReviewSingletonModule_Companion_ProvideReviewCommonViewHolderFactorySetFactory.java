/*
 * Supplies to Dagger the review set of pairs, each mapping a CommonViewType to the
 * CommonViewHolderFactory for a CommonListEntity subtype. The set comes from
 * ReviewSingletonModule.Companion.provideReviewCommonViewHolderFactorySet and is passed through
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

import kotlin.Pair;

/**
 * Unscoped and unqualified, going by the empty metadata annotations.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewSingletonModule_Companion_ProvideReviewCommonViewHolderFactorySetFactory implements Factory<Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>>> {
  // Each call asks the companion for the set again, since this factory stores nothing.
  @Override
  public Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> get() {
    return provideReviewCommonViewHolderFactorySet();
  }

  // Static variant with no parameters, returning the same set type as get().
  public static Set<Pair<CommonViewType, CommonViewHolderFactory<? extends CommonListEntity>>> provideReviewCommonViewHolderFactorySet(
      ) {
    return Preconditions.d(ReviewSingletonModule.Companion.provideReviewCommonViewHolderFactorySet());
  }

  // Lazy holder for the single stateless factory instance, created on first access to the holder
  // class.
  private static final class InstanceHolder {
    static final ReviewSingletonModule_Companion_ProvideReviewCommonViewHolderFactorySetFactory INSTANCE = new ReviewSingletonModule_Companion_ProvideReviewCommonViewHolderFactorySetFactory();
  }
}
