/*
 * Builds header units from HeaderVO data and fills them in a single binding pass. createHeaderUnit
 * picks a size style. bindHeader then sets the title, the subtitles, the start and end icons, the
 * action button, the divider and a gradient background, and sends subtitle work down one of two
 * paths depending on whether a leading subtitle image exists. Images arrive through ImageLoader
 * callbacks after bindHeader returns, and they overwrite the plain text subtitle that was set
 * first. When there is a leading image, both subtitle downloads are wrapped in RxJava Singles and
 * zipped, and the combined subtitle is set from the zip result.
 */
@file:JvmName("HeaderUnitUtil")

package com.telvilia.mobile.commonui.rds

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.data.Optional
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageDownLoadFailedListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.getScreenShortSide
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.units.HeaderUnit

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/*
 * Utility functions for creating and binding HeaderUnit instances with HeaderVO data.
 * Handles title, subtitle, action button, gradient background, and divider configuration
 * based on the header style and the HeaderVO data.
 */

/**
 * Creates a HeaderUnit instance with appropriate size based on HeaderVO configuration.
 *
 * - LARGE size: large style
 * - TRANSPARENT size: transparent style
 * - Other sizes: standard medium style
 *
 * @param context Context
 * @param headerVO Header configuration data. Null creates a default header.
 * @return Configured HeaderUnit instance
 */
fun createHeaderUnit(context: Context, headerVO: HeaderVO?): HeaderUnit {
    // Only the exact strings "LARGE" and "TRANSPARENT" pick a special style. A null headerVO, a
    // null size or any other value, such as "SMALL", falls through to MEDIUM.
    return when (headerVO?.headerSize) {
        "LARGE" -> HeaderUnit.create(context, HeaderUnit.Style.LARGE)
        "TRANSPARENT" -> HeaderUnit.create(context, HeaderUnit.Style.TRANSPARENT)
        else -> HeaderUnit.create(context, HeaderUnit.Style.MEDIUM)
    }
}

/**
 * Binds data to this HeaderUnit instance.
 *
 * @param headerVO   Header data source
 * @param actionListener Text action button click listener (null to hide)
 * @param isNarrowHeader If true, allows multi-line title and subtitles and limits the action buttons to about 1/3 of the screen
 */
fun HeaderUnit.bindHeader(
    headerVO: HeaderVO?,
    actionListener: View.OnClickListener?,
    isNarrowHeader: Boolean = false,
) {
    // The styled attribute list wins, and the plain name is used only when buildSpannableList
    // yields null.
    val titleText = SpannedUtil.buildSpannableList(
        context,
        headerVO?.nameAttr
    ) ?: headerVO?.name

    // A null headerVO has a null style, so it takes the else branch.
    when (headerVO?.headerStyle) {
        "TITLE_ONLY" -> {
            // Single-line mode is turned off only for narrow headers, so the title and both
            // subtitles can wrap; both branches set these three flags the same way.
            titleView.isSingleLine = !isNarrowHeader
            topSubtitleView.isSingleLine = !isNarrowHeader
            bottomSubtitleView.isSingleLine = !isNarrowHeader

            // In TITLE_ONLY the title is assigned as is, even when it is null or empty, unlike the
            // other branch.
            title = titleText
            // Related-product feeds are pinned to 54dp regardless of isFixedHeight, because
            // maxHeight is set equal to minHeight.
            if (HeaderFeedType.RELATED_PRODUCT.value == headerVO?.feedType) {
                minHeight = dpToPxRounded(context, 54)
                maxHeight = minHeight
            } else if (headerVO?.isFixedHeight == true) {
                // Fixed-height headers get 54dp for LARGE and 52dp for any other size; when
                // neither condition holds, the heights are left as they were.
                minHeight = dpToPxRounded(
                    context,
                    if ("LARGE" == headerVO.headerSize) 54 else 52
                )
                maxHeight = minHeight
            }
        }

        else -> {
            titleView.isSingleLine = !isNarrowHeader
            topSubtitleView.isSingleLine = !isNarrowHeader
            bottomSubtitleView.isSingleLine = !isNarrowHeader

            // A null or empty title becomes a single space instead.
            title = if (titleText.isNullOrEmpty()) {
                " "
            } else {
                titleText
            }
        }
    }

    // Only a non-null preSubTitleImage sends control to the zipped two-image path; otherwise at
    // most one trailing image is loaded through a callback.
    if (headerVO?.preSubTitleImage != null) {
        bindSubtitleWithImages(this, headerVO)
    } else {
        // preSubTitleImage가 없으면 기존 방식으로 처리
        bindSubtitleWithPostImage(this, headerVO)
    }

    // With no image URL, the start icon is not touched by this call, and the spacer is added only
    // for narrow headers that also have an image URL.
    headerVO?.image?.url?.let {
        if (isNarrowHeader) {
            addTitleSpacerView(this)
        }
        ImageLoader.newRequester()
            .load(it)
            .asBitmap()
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    // A null bitmap leaves the current start icon in place. The tint is applied
                    // only when the ImageVO carries a tintColor, with rds_gray_500 passed as the
                    // default.
                    if (bitmap != null) {
                        this@bindHeader.titleStartIcon = BitmapDrawable(this@bindHeader.resources, bitmap)
                        headerVO.image?.tintColor?.let { tintColor ->
                            this@bindHeader.titleStartIconTintColor = WidgetUtil.parseColorOrDefault(tintColor,
                                com.telvilia.mobile.rds.elements.R.color.rds_gray_500)
                        }
                    }
                }
            })
    }
    val iconUrl = headerVO?.endIcon?.url
    // A null or empty end icon URL clears the end icon right away; otherwise the icon is set only
    // when the download completes.
    if (iconUrl.isNullOrEmpty()) {
        titleEndIcon = null
    } else {
        ImageLoader.requesterFromContext(context)
            .load(iconUrl)
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    this@bindHeader.titleEndIcon = BitmapDrawable(this@bindHeader.resources, bitmap)
                }
            })
    }
    // Font scaling is on when the A/B test provider reports it for this context, or whenever the
    // header is narrow.
    val shouldApplyFontScale =
        (RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider)
            .shouldApplyFontScale(context) || isNarrowHeader

    if (shouldApplyFontScale) {
        actionTextButton.setFontScale(true)
        actionContainerButton.setFontScale(true)
        // Integer division caps both buttons at a third of the screen's short side, minus 8dp. For
        // example, a short side of 1080px at density 2.75 gives 360 - 22 = 338px.
        val maxWidthForActionButton = (context.getScreenShortSide() / 3) - dpToPxRounded(context, 8)
        actionTextButton.maxWidth = maxWidthForActionButton
        actionContainerButton.maxWidth = maxWidthForActionButton
        // When scaling is off, the max widths and the gravity keep whatever values they already
        // had.
        actionTextButton.gravity = Gravity.START

    }
    actionTextButton.run {
        // A styled title with non-null text takes priority over the plain moreLink title.
        if (headerVO?.moreLink?.styledTitle?.text != null) {
            setText(SpannedUtil.toSpannableFromAttribute(context, headerVO.moreLink?.styledTitle))
        } else {
            setText(headerVO?.moreLink?.title)
        }
        setIncludeFontPadding(false)
        setEndIcon(getDrawableSafely(context, com.telvilia.mobile.rds.parts.R.drawable.rds_ic_arrow_right_outline))
        // The RLUX theme gets a bluegray_1000 arrow tint; any other result of parseThemeSafely
        // gets the secondary button text color.
        setEndIconTintColor(
            if (parseThemeSafely(headerVO?.theme) == Theme.RLUX) getColorStateListSafely(
                context,
                com.telvilia.mobile.rds.parts.R.color.rds_bluegray_1000
            ) else getColorStateListSafely(context, com.telvilia.mobile.rds.parts.R.color.rds_button_secondary_color_text)
        )
        // The text button is always made visible here; whether the action area shows at all is
        // decided by actionListener below.
        visibility = View.VISIBLE
    }

    // Action area visibility depends only on the listener, not on whether moreLink has any text.
    if (actionListener != null) {
        setActionAreaVisible(true)
        setOnActionClickListener(actionListener)
    } else {
        setActionAreaVisible(false)
    }
    // The divider shows only when headerVO exists and isHiddenDivider is false.
    hasDivider = !(headerVO == null || headerVO.isHiddenDivider)
    // A null color list leaves the current background unchanged.
    applyGradientBackground(this, headerVO?.headerGradientColorList)
}

/**
 * Only the two named styles write subtitles, and each one clears the other slot so that rebinding
 * with a different style leaves no old text behind. Any other style, including TITLE_ONLY or null,
 * leaves both subtitles untouched.
 */
private fun setSubtitle(headerUnit: HeaderUnit, headerStyle: String?, subTitle: CharSequence?) {
    when (headerStyle) {
        "TOP_SUBTITLE" -> {
            headerUnit.bottomSubtitle = null
            headerUnit.topSubtitle = subTitle
        }

        "BOTTOM_SUBTITLE" -> {
            headerUnit.topSubtitle = null
            headerUnit.bottomSubtitle = subTitle

        }
    }
}

/**
 * The text subtitle is set first. If the post image URL is non-empty, the subtitle is replaced
 * when the bitmap arrives with the text, then a space, then the image aligned to the baseline.
 */
private fun bindSubtitleWithPostImage(headerUnit: HeaderUnit, headerVO: HeaderVO?) {
    val subTitle = SpannedUtil.buildSpannableList(headerUnit.context, headerVO?.subNameAttr) ?: headerVO?.subName
    setSubtitle(headerUnit, headerVO?.headerStyle, subTitle)

    headerVO?.postSubTitleImage?.let {
        if (!it.url.isNullOrEmpty()) {
            ImageLoader.newRequester()
                .load(it.url)
                .allowOriginalSize(true)
                .asBitmap()
                .centerCrop()
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        // 아이콘 로드 성공 시, HeaderVO의 넓이와 높이를 적용하여 아이콘 생성
                        bitmap?.let { bmp ->
                            val drawable = BitmapDrawable(headerUnit.resources, bmp)
                            // The size comes from the ImageVO's dp values when they are positive,
                            // and otherwise from the bitmap's own pixels. For example, a width of
                            // 16 at density 3 gives 48px, while a width of 0 with a 120px-wide
                            // bitmap gives 120px.
                            drawable.setBounds(
                                0, 0,
                                if (it.width > 0) dpToPxRounded(headerUnit.context, it.width) else bmp.width,
                                if (it.height > 0) dpToPxRounded(headerUnit.context, it.height) else bmp.height
                            )
                            // 부제목 텍스트와 아이콘을 결합
                            val spannableBuilder = SpannedUtil.SpannableBuilder(headerUnit.context)

                            // headerVO.getSubName()으로 부제목 텍스트를 추가
                            if (headerVO.subNameAttr.isNullOrEmpty()) {
                                // The text is rebuilt here from subNameAttr or subName, with plain
                                // subName drawn in rds_black, rather than reusing the subTitle
                                // computed above.
                                spannableBuilder.appendColorText(
                                    headerVO.subName,
                                    getColorSafely(
                                        headerUnit.context,
                                        R.color.rds_black
                                    ), false
                                )
                            } else {
                                spannableBuilder.appendList(headerVO.subNameAttr)
                            }
                            spannableBuilder.appendSpace()
                            spannableBuilder.appendDrawable(
                                drawable,
                                DynamicDrawableSpan.ALIGN_BASELINE
                            )

                            // 부제목 설정
                            setSubtitle(headerUnit, headerVO.headerStyle, spannableBuilder.build())
                        }
                    }
                })
        }
    }
}

/**
 * This is called only with a non-null preSubTitleImage. The text subtitle is shown immediately,
 * and then the zip waits for both image results before composing the leading image, the text and
 * the trailing image.
 */
private fun bindSubtitleWithImages(headerUnit: HeaderUnit, headerVO: HeaderVO) {
    val subTitle = SpannedUtil.buildSpannableList(headerUnit.context, headerVO.subNameAttr) ?: headerVO.subName
    setSubtitle(headerUnit, headerVO.headerStyle, subTitle)

    // preSubTitleImage URL에 대한 비동기 작업 생성
    val preImageUrl = headerVO.preSubTitleImage?.url
    // onErrorReturn turns a failed Single into an Optional holding null. As a result, one failed
    // download does not fail the zip, and the text is still composed.
    val preImageObservable = createBitmapObservable(preImageUrl)
        .onErrorReturn {
            Optional<Bitmap>(
                null
            )
        }
        .subscribeOn(Schedulers.d())

    // postSubTitleImage URL에 대한 비동기 작업 생성
    val postImageUrl = headerVO.postSubTitleImage?.url
    val postImageObservable = createBitmapObservable(postImageUrl)
        .onErrorReturn {
            Optional<Bitmap>(
                null
            )
        }
        .subscribeOn(Schedulers.d())

    // 두 비동기 작업 결합
    Single.zip<Optional<Bitmap>, Optional<Bitmap>, SpannableString>(
        preImageObservable, postImageObservable,
        BiFunction<Optional<Bitmap>, Optional<Bitmap>, SpannableString> { preBitmapOptional, postBitmapOptional ->
            val spannableBuilder = SpannedUtil.SpannableBuilder(headerUnit.context)

            // preSubTitleImage를 왼쪽에 추가
            if (!preBitmapOptional.isEmpty) {
                // appendLeadingImage drops the bitmap when its ImageVO is null, and the space
                // after the image is added only together with it.
                appendLeadingImage(spannableBuilder, preBitmapOptional.get(), headerVO.preSubTitleImage, headerUnit)
            }

            // 중앙 subName
            appendSubName(spannableBuilder, headerVO, headerUnit.context)

            // postSubTitleImage를 오른쪽에 추가
            if (!postBitmapOptional.isEmpty) {
                appendTrailingImage(spannableBuilder, postBitmapOptional.get(), headerVO.postSubTitleImage, headerUnit)
            }

            // The built string replaces the earlier plain subtitle in onSuccess.
            spannableBuilder.build()
        })
        .G(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<SpannableString> {
            override fun onSubscribe(d: Disposable) { }

            override fun onSuccess(spannable: SpannableString) {
                setSubtitle(headerUnit, headerVO.headerStyle, spannable)
            }

            // A zip error leaves the plain text subtitle from the start of this function in place.
            override fun onError(e: Throwable) { }
        })
}

/**
 * Adds an invisible TextView with the title's text size, placed between the start icon and the
 * title on the title's baseline. The icon's top and bottom are then constrained to it, so the icon
 * lines up with one line of title text instead of the whole title. Nothing is added if either view
 * is missing.
 */
private fun addTitleSpacerView(headerUnit: HeaderUnit) {
    val startIconView = headerUnit.findViewById<View>(R.id.title_startIcon_view) ?: return
    val titleTextView = headerUnit.findViewById<TextView>(R.id.title_view) ?: return
    // 시작 아이콘 정렬 기준이 되는 보이지 않는 텍스트뷰
    val dummyTextView = TextView(headerUnit.context)
    // A generated id is needed because the constraints below refer to views by id.
    dummyTextView.id = View.generateViewId()
    // The size is copied in pixel units, so the px value from textSize is reused as is, with no
    // second scaling.
    dummyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.textSize)
    setInvisible(dummyTextView)
    val dummyParams = ConstraintLayout.LayoutParams(
        ConstraintLayout.LayoutParams.WRAP_CONTENT,
        ConstraintLayout.LayoutParams.WRAP_CONTENT
    )
    dummyParams.startToEnd = startIconView.id
    dummyParams.baselineToBaseline = titleTextView.id
    dummyParams.endToStart = titleTextView.id
    // titleStartIconView의 top과 bottom을 dummyTextView로 제한
    val iconParams = startIconView.layoutParams as? ConstraintLayout.LayoutParams
    // If the icon does not have ConstraintLayout params, the dummy view is still added, but the
    // icon is not re-constrained.
    if (iconParams != null) {
        iconParams.topToTop = dummyTextView.id
        iconParams.bottomToBottom = dummyTextView.id
        // Reassigning layoutParams applies the changed constraints to the icon.
        startIconView.layoutParams = iconParams
    }
    headerUnit.addView(dummyTextView, dummyParams)
}

private fun appendTrailingImage(
    spannableBuilder: SpannedUtil.SpannableBuilder,
    bitmap: Bitmap,
    infoVO: ImageVO?,
    headerUnit: View
) {
    // A null ImageVO drops the bitmap. The trailing image is placed after a space, and the leading
    // image comes before one.
    if (infoVO == null) return

    val drawable = createScaledDrawable(bitmap, infoVO, headerUnit)
    spannableBuilder.appendSpace()
    spannableBuilder.appendDrawable(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
}

private fun appendLeadingImage(
    spannableBuilder: SpannedUtil.SpannableBuilder,
    bitmap: Bitmap,
    infoVO: ImageVO?,
    headerUnit: View
) {
    if (infoVO == null) return

    val drawable = createScaledDrawable(bitmap, infoVO, headerUnit)
    // Both zipped images align to the bottom, while the single post-image path aligns to the
    // baseline.
    spannableBuilder.appendDrawable(drawable, DynamicDrawableSpan.ALIGN_BOTTOM)
    spannableBuilder.appendSpace()
}

private fun appendSubName(
    spannableBuilder: SpannedUtil.SpannableBuilder,
    headerVO: HeaderVO,
    headerUnit: Context
) {
    // A null or empty subNameAttr falls back to plain subName in rds_black.
    if (headerVO.subNameAttr.isNullOrEmpty()) {
        spannableBuilder.appendColorText(
            headerVO.subName,
            getColorSafely(headerUnit, R.color.rds_black),
            false
        )
    } else {
        spannableBuilder.appendList(headerVO.subNameAttr)
    }
}

/**
 * Uses the same sizing rule as the single post-image path: positive dp values are converted to
 * pixels, and otherwise the bitmap's own width or height is used.
 */
private fun createScaledDrawable(
    bitmap: Bitmap,
    vo: ImageVO,
    headerUnit: View
): Drawable {
    val drawable = BitmapDrawable(headerUnit.resources, bitmap)
    drawable.setBounds(
        0, 0,
        if (vo.width > 0) dpToPxRounded(headerUnit.context, vo.width) else bitmap.width,
        if (vo.height > 0) dpToPxRounded(headerUnit.context, vo.height) else bitmap.height
    )

    return drawable
}

private fun createBitmapObservable(url: String?): Single<Optional<Bitmap>> {
    // Single.create defers the load until subscription, so each subscriber starts its own request.
    return Single.create { emitter: SingleEmitter<Optional<Bitmap>> ->
        loadBitmapInto(
            url,
            emitter
        )
    }
}

private fun loadBitmapInto(url: String?, emitter: SingleEmitter<Optional<Bitmap>>) {
    // Only a null URL short-circuits; an empty string is still handed to the loader.
    if (url == null) {
        emitter.onSuccess(Optional<Bitmap>(null))
        return
    }

    ImageLoader.newRequester()
        .load(url)
        .allowOriginalSize(true)
        .asBitmap()
        .centerCrop()
        .failedListener(object : ImageDownLoadFailedListener {
            override fun onLoadFailed(e: Exception?): Boolean {
                // A load failure and a null bitmap both end the Single with an Optional holding
                // null, instead of an error.
                emitter.onSuccess(Optional<Bitmap>(null))
                return true
            }
        })
        .into(object : ImageDownLoadBitmapListener {
            override fun onDownloadCompleted(bitmap: Bitmap?) {
                if (bitmap != null) {
                    emitter.onSuccess(Optional(bitmap))
                } else {
                    emitter.onSuccess(Optional<Bitmap>(null))
                }
            }
        })
}

/**
 * Each string is parsed in list order into a top-to-bottom gradient, with the first color at the
 * top; null entries are passed to parseColor as they are.
 */
private fun applyGradientBackground(headerUnit: HeaderUnit, colors: List<String?>?) {
    if (colors == null) return
    val parsedColors: MutableCollection<Int> = ArrayList<Int>(colors.size)
    for (color in colors) {
        parsedColors.add(WidgetUtil.parseColor(color))
    }
    val colorsAsArray = parsedColors.toIntArray()
    val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsAsArray)
    headerUnit.background = gradientDrawable
}
