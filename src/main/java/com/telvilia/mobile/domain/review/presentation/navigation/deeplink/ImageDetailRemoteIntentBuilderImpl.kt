/*
 * Builds the extras for the image detail screen, whose target is fixed to ImageDetailActivity
 * rather than a deep link. Values arrive through the ImageDetailRemoteIntentBuilder interface
 * methods, each storing one field and returning this, and configureIntent later copies them into
 * the Intent. The two image lists are attached only when they are non-empty java.util.ArrayList
 * instances; the scalar flags and position are always written.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink

import android.content.Intent
import android.net.Uri

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder
import com.telvilia.mobile.domain.review.common.deeplink.ImageDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.review.presentation.view.activity.ImageDetailActivity
import com.telvilia.mobile.foundation.util.CollectionUtil

class ImageDetailRemoteIntentBuilderImpl : ContributionIntentBuilder<ImageDetailRemoteIntentBuilderImpl>(), ImageDetailRemoteIntentBuilder {
    private var position = 0
    private var imageUrlList: List<String?>? = null
    private var imageUriList: List<Uri?>? = null
    private var dotPageIndicatorEnable = false
    private var closeButtonEnable = false
    private var rightCloseButton = false

    /**
     * Fixes the component the Intent opens, so no link is needed for this builder.
     */
    override fun getTargetClass(): Class<*>? {
        return ImageDetailActivity::class.java
    }

    override fun configureIntent(intent: Intent) {
        intent.putExtra("position", position)

        // putStringArrayListExtra needs an ArrayList, hence the runtime check. Any other List
        // implementation, such as the one listOf returns for several elements, fails it, and the
        // key is left out without error. A null list also fails the is-check.
        if (CollectionUtil.isNotEmpty(
                imageUrlList
            ) && imageUrlList is ArrayList<*>
        ) {
            intent.putStringArrayListExtra("imageUrlList", imageUrlList as ArrayList<String>?)
        }

        // Follows the same rule as the URL list. Uri is Parcelable, so the list goes in as a
        // parcelable ArrayList under "imageUriList".
        if (CollectionUtil.isNotEmpty(
                imageUriList
            ) && imageUriList is ArrayList<*>
        ) {
            intent.putParcelableArrayListExtra("imageUriList", imageUriList as ArrayList<Uri>?)
        }

        intent.putExtra("dotPageIndicatorEnable", dotPageIndicatorEnable)
        intent.putExtra("closeButtonEnable", closeButtonEnable)
        intent.putExtra("rightCloseButton", rightCloseButton)
    }


    /**
     * Delegates to the inherited disableContribution, then returns this typed as the interface so
     * a call chain can continue.
     */
    override fun blockContribution(): ImageDetailRemoteIntentBuilder {
        disableContribution()
        return this
    }

    override fun dotEnable(dotEnable: Boolean): ImageDetailRemoteIntentBuilder {
        dotPageIndicatorEnable = dotEnable
        return this
    }

    override fun imageUriList(imageUriList: List<Uri?>?): ImageDetailRemoteIntentBuilder {
        this.imageUriList = imageUriList
        return this
    }

    override fun imageUrlList(imageUrlList: List<String?>?): ImageDetailRemoteIntentBuilder {
        this.imageUrlList = imageUrlList
        return this
    }

    override fun position(position: Int): ImageDetailRemoteIntentBuilder {
        this.position = position
        return this
    }

    override fun closeButtonEnable(closeButtonEnable: Boolean): ImageDetailRemoteIntentBuilder {
        this.closeButtonEnable = closeButtonEnable
        return this
    }

    override fun isRightCloseButton(isRightCloseButton: Boolean): ImageDetailRemoteIntentBuilder {
        this.rightCloseButton = isRightCloseButton
        return this
    }
}
