/*
 * Wraps a LegoBottomCropImageView in a ViewHolder by using Kotlin interface delegation, so every
 * member goes to a ViewHolderImpl built with ViewType.BOTTOM_CROP_IMAGE. The exception is getView,
 * which returns the concrete view type, and the companion object builds a new view and holder on
 * each call.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import android.content.Context
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.template.ViewHolderFactory
import com.telvilia.mobile.commonui.template.ViewHolderFactoryConfig
import com.telvilia.mobile.commonui.template.ViewHolderImpl
import com.telvilia.mobile.commonui.template.ViewType

class BottomCropImageViewHolder(
    private val view: LegoBottomCropImageView,
    private val defaultViewHolder: ViewHolder<LegoBottomCropImageView> = ViewHolderImpl(ViewType.BOTTOM_CROP_IMAGE, view)
) : ViewHolder<LegoBottomCropImageView> by defaultViewHolder {
    /**
     * Casts the delegate's view back to LegoBottomCropImageView; passing a defaultViewHolder that
     * holds some other view type makes this cast throw ClassCastException.
     */
    override fun getView(): LegoBottomCropImageView = defaultViewHolder.getView() as LegoBottomCropImageView

    companion object : ViewHolderFactory<LegoBottomCropImageView> {
        /**
         * Ignores viewType, url and config; only the context is used.
         */
        override fun onCreateViewHolder(
            context: Context,
            viewType: ViewType,
            url: String?,
            config: ViewHolderFactoryConfig?
        ): ViewHolder<LegoBottomCropImageView> {
            val view = LegoBottomCropImageView(context)
            return BottomCropImageViewHolder(view)
        }
    }
}
