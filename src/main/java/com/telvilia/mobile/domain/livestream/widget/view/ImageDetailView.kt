/*
 * Shows one image entity as a loaded picture plus its description, reaching its inflated layout
 * through a binding delegate. setData is the public entry point: a null entity leaves the views
 * untouched, and otherwise the image and then the text are set.
 */
package com.telvilia.mobile.domain.livestream.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewImageDetailBinding
import com.telvilia.mobile.domain.livestream.dto.ImageEntity
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindText
import com.telvilia.mobile.image.loader.ImageLoader

class ImageDetailView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingDelegate =
        LazyViewBindingProperty { viewGroup: ViewGroup ->
            ViewImageDetailBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
        }

    private val binding: ViewImageDetailBinding
            by bindingDelegate

    private fun setStreamImage(item: ImageEntity) {
        // A missing image or URL skips loading, so the view keeps whatever it showed before;
        // otherwise the loading drawable shows until the picture arrives.
        item.image?.url?.let {
            ImageLoader.get()
                .load(it)
                .placeholder(R.drawable.ic_live_loading)
                .withDefaultOptions()
                .into(binding.streamImage)
        }
    }

    private fun setStreamInfo(item: ImageEntity) {
        binding.streamInfo.bindText(item.description)
    }

    fun setData(item: ImageEntity?) {
        item?.let { imageItem ->
            setStreamImage(imageItem)
            setStreamInfo(imageItem)
        }
    }
}
