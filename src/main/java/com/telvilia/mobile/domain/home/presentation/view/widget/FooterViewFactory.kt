/*
 * Picks a footer from the header's type. PAGE_NAVIGATOR yields a PageNavigator; any other type or
 * a null header yields null.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget

import android.content.Context
import android.view.View
import com.telvilia.mobile.common.dto.product.HeaderVO

/**
 * 특정 모듈타입에 따른 푸터뷰를 생성하여주는 class
 */
class FooterViewFactory {

    fun createFooterView(context: Context, headerVO: HeaderVO?): View? {
        return if ("PAGE_NAVIGATOR" == headerVO?.type) {
            PageNavigator(context)
        } else null
    }
}
