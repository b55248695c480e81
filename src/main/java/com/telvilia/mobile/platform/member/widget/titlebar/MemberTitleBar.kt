/*
 * A title bar that inflates its layout into itself and routes back and close clicks through
 * ClickHookDispatcher to titlebarCallBack. setTitleType picks the centre content by inflating a
 * ViewStub with a text or logo layout, or hides the centre or the whole bar. The cached title name
 * reaches the text view whenever it appears.
 */
package com.telvilia.mobile.platform.member.widget.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.databinding.MemberTitlebarBinding

class MemberTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: MemberTitlebarBinding
    private var titleText: TextView? = null
    private var titleName: String? = null
    /**
     * The callback is read at click time, so it can be set after construction.
     */
    var titlebarCallBack: ITitlebarCallBack? = null

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = MemberTitlebarBinding.inflate(LayoutInflater.from(context), this, true)

        ClickHookDispatcher.setOnClickListener(binding.backButton) { _ ->
            titlebarCallBack?.onBackClick()
        }

        ClickHookDispatcher.setOnClickListener(binding.closeButton) { _ ->
            titlebarCallBack?.onCloseClick()
        }
    }

    fun hide() {
        binding.root.visibility = View.GONE
    }

    fun hideBackButton() {
        binding.backButton.visibility = View.GONE
    }

    fun hideCenterView() {
        binding.centerLayoutStub.visibility = View.GONE
    }

    fun hideCloseButton() {
        binding.closeButton.visibility = View.GONE
    }

    fun show() {
        binding.root.visibility = View.VISIBLE
    }

    fun showBackButton() {
        binding.backButton.visibility = View.VISIBLE
    }

    fun showCenterView() {
        binding.centerLayoutStub.visibility = View.VISIBLE
    }

    fun showCloseButton() {
        binding.closeButton.visibility = View.VISIBLE
    }

    fun setTitleName(titleName: String?) {
        this.titleName = titleName
        // titleText stays null until the TEXT layout inflates. Unlike the inflate listener, this
        // makes the view visible even for an empty name.
        titleText?.visibility = View.VISIBLE
        titleText?.text = titleName
    }

    fun setTitleType(titleType: MemberTitleBarType?) {
        // A ViewStub inflates only once, because it removes itself from its parent, so a second
        // TEXT or LOGO call fails in inflate().
        if (titleType == MemberTitleBarType.NONE_TITLE_BAR) {
            hide()
        } else if (titleType == MemberTitleBarType.NONE) {
            hideCenterView()
        } else {
            if (titleType == MemberTitleBarType.TEXT) {
                binding.centerLayoutStub.apply {
                    // The listener is registered before inflate() so it runs during inflation and
                    // applies any name already cached.
                    setOnInflateListener { _, inflated ->
                        titleText = inflated.findViewById(R.id.member_title_text)
                        if (titleName.isNullOrEmpty()) {
                            titleText?.visibility = View.INVISIBLE
                        } else {
                            titleText?.visibility = View.VISIBLE
                            titleText?.text = titleName
                        }
                    }
                    layoutResource = R.layout.member_titlebar_title_text
                    inflate()
                }
            } else if (titleType == MemberTitleBarType.LOGO) {
                binding.centerLayoutStub.apply {
                    layoutResource = R.layout.member_titlebar_center_logo
                    inflate()
                }

                hideCloseButton()
            }

            // After inflation the stub passes visibility on to the inflated view. For a type that
            // inflated nothing, VISIBLE makes the stub inflate its current layoutResource.
            showCenterView()
        }
    }

    fun setTitleTypeface(typeface: Int) {
        // The Int is a style such as Typeface.BOLD. Before the TEXT layout exists, this does
        // nothing.
        titleText?.setTypeface(null, typeface)
    }
}
