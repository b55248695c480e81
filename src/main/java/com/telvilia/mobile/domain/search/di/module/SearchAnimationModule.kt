/*
 * Hilt module that gives fragments a default ProductImageAnimationConfig; the provider is
 * unscoped, so each injection point receives its own new instance.
 */
package com.telvilia.mobile.domain.search.di.module

import com.telvilia.mobile.domain.search.presentation.view.search.ProductImageAnimationConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * 상품 이미지 애니메이션 설정을 제공하는 DI Module
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class SearchAnimationModule {

    companion object {
        @Provides
        fun provideAnimationConfig(): ProductImageAnimationConfig {
            return ProductImageAnimationConfig()
        }
    }

}
