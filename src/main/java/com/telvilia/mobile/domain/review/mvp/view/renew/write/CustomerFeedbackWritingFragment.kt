/*
 * A fragment that edits the title and body of one comment template and then hands both texts back
 * to the fragment that opened it. newInstance stores the template and product in the arguments
 * bundle, and createPresenter reads them back under the same keys. bindTemplate and setTitle, the
 * CustomerFeedbackWritingView calls, fill the screen. They depend on onCreateView having already
 * set the lateinit view fields. Tapping the title bar's confirm text sends both texts as a result
 * to the target fragment and removes this fragment.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteAssistantVO
import com.telvilia.mobile.domain.review.fragment.ImageDialogFragment
import com.telvilia.mobile.domain.review.model.dto.CommentTemplateVO
import com.telvilia.mobile.domain.review.mvp.model.ArgumentTemplateData
import com.telvilia.mobile.domain.review.mvp.presenter.renew.write.CustomerFeedbackWritingPresenter
import com.telvilia.mobile.foundation.mvp.MvpFragment
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class CustomerFeedbackWritingFragment: MvpFragment<CustomerFeedbackWritingView, CustomerFeedbackWritingPresenter>(), CustomerFeedbackWritingView {
    /**
     * These fields are assigned in onCreateView. Touching any of them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var titleBar: BaseTitleBar
    private lateinit var titleEditView: EditText
    private lateinit var commentEditView: EditText
    private lateinit var textCountView: TextView
    private lateinit var divider: View
    private lateinit var footerLayout: ViewGroup
    private lateinit var assistantLayout: ViewGroup

    override fun onPause() {
        // The title field's window token is used whether or not that field is visible, and the
        // keyboard is hidden before the superclass pauses.
        SoftKeyboardManager.hideKeyboard(requireActivity(), titleEditView.windowToken)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the call repeats each time the fragment
        // returns to the foreground.
        presenter.logSatisfactionOpinion()
    }

    override fun createPresenter(): CustomerFeedbackWritingPresenter {
        // Reads the keys that newInstance writes. A missing bundle yields null for both values,
        // and a product of the wrong type becomes null through as?.
        return CustomerFeedbackWritingPresenter(
            ArgumentTemplateData(arguments?.getParcelable("ARGUMENT_TEMPLATE"), arguments?.getSerializable("ARGUMENT_PRODUCT") as? ReviewProductVO)
        )
    }

    override fun bindTemplate(template: CommentTemplateVO) {
        // The counter and the divider follow the title field's visibility, so all three appear or
        // disappear together.
        titleEditView.setVisible(template.hasCommentTitle)
        // setText passes through the 30-character LengthFilter installed in onCreateView. A
        // 45-character template title is cut to 30, and the watcher then shows "30/30".
        titleEditView.setText(template.commentTitle)
        titleEditView.hint = template.commentTitleHint

        textCountView.setVisible(template.hasCommentTitle)
        divider.setVisible(template.hasCommentTitle)

        commentEditView.setText(template.comment)
        commentEditView.hint = template.commentHint

        // Focus goes to the title when the template has one, otherwise to the comment body.
        showKeyboardDelayed(if(template.hasCommentTitle) titleEditView else commentEditView)
        updateFooter(template.assistants)
    }

    override fun setTitle(title: String?) {
        titleBar.setTitle(title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(com.telvilia.mobile.domain.review.R.layout.fragment_customer_feedback_writing, container, false)
        titleBar = createTitleBar(view)
        titleEditView = view.findViewById(com.telvilia.mobile.domain.review.R.id.edit_comment_title)
        commentEditView = view.findViewById(com.telvilia.mobile.domain.review.R.id.edit_comment)
        textCountView = view.findViewById(com.telvilia.mobile.domain.review.R.id.text_comment_count)
        divider = view.findViewById(com.telvilia.mobile.domain.review.R.id.divider)
        footerLayout = view.findViewById(com.telvilia.mobile.domain.review.R.id.layout_footer)
        assistantLayout = view.findViewById(com.telvilia.mobile.domain.review.R.id.layout_assistant)
        // Only the title gets the length limit and counter; the comment body is left unlimited
        // here.
        setupTextCounter(titleEditView)
        return view
    }

    private fun showKeyboardDelayed(editTextView: EditText) {
        // Focus is requested at once, but the keyboard opens 300 ms later. Any exception is
        // swallowed, for example requireActivity failing because the fragment was detached within
        // that delay.
        editTextView.requestFocus()
        editTextView.postDelayed({
            try {
                SoftKeyboardManager.showKeyboard(requireActivity(), editTextView)
                // Puts the cursor after the prefilled text so typing continues at the end.
                editTextView.setSelection(editTextView.text.length)
            } catch (e: Exception) {
                // failures while showing the keyboard are ignored
            }
        }, 300L)
    }

    private fun createTitleBar(parent: View): BaseTitleBar {
        // Changes the host activity's status bar color as a side effect of building the bar.
        NewGnbUtils.setStatusBarColor(requireActivity(), R.color.gray_fafafa)
        val moduleManager = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER)
        val titleBar = moduleManager.build(
            activity,
            TitleBarStyle.WHITE_GNB_BACK_TITLE_CONFIRM_TEXT,
            parent
        )

        titleBar.layoutBase.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.gray_fafafa))
        titleBar.delimiterLine.visibility = View.VISIBLE

        // The confirm button is nullable. If the built bar has none, this screen offers no way to
        // return a result.
        titleBar.buttonConfirmText?.apply {
            text = getString(R.string.str_save)
            setTypeface(null, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(parent.context, com.telvilia.mobile.design.R.color.primary_blue_01))
            setBackgroundResource(R.drawable.selector_item_click_effect)
            setOnClickListener {
                setResultAndClose()
            }
        }
        return titleBar
    }

    private fun setResultAndClose() {
        // Both texts are sent even when the title field is hidden; the title then carries whatever
        // text it was bound with.
        Intent().apply {
            putExtra(KEY_COMMENT_TITLE, titleEditView.text.toString())
            putExtra(KEY_COMMENT_TEXT, commentEditView.text.toString())
        }.let { intent ->
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
            // commitAllowingStateLoss lets the removal go through even after the host has saved
            // its state.
            requireFragmentManager().beginTransaction().remove(this@CustomerFeedbackWritingFragment).commitAllowingStateLoss()
        }
    }

    private fun setupTextCounter(editText: EditText) {
        // Assigning the array replaces any filters the layout set on this field.
        editText.filters = arrayOf(InputFilter.LengthFilter(30))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                // The text is shown as current length over the limit, for example "12/30". It
                // changes only when the text changes, including the setText in bindTemplate.
                textCountView.text = "%d/%d".format(sequence.length, 30)
            }
            override fun afterTextChanged(editable: Editable) = Unit
        })
    }

    private fun updateFooter(assistants: List<ReviewWriteAssistantVO>?) {
        // A null or empty list hides the whole footer.
        if(assistants.isNullOrEmpty()) {
            footerLayout.visibility = View.GONE
        } else {
            // Icons are added in ascending sort order and appended to whatever assistantLayout
            // already holds.
            assistants.sortedBy { it.sort }.forEach {
                assistantLayout.addView(createAssistantView(requireContext(), it))
            }
            footerLayout.visibility = View.VISIBLE
        }
    }

    private fun createAssistantView(context: Context, assistant: ReviewWriteAssistantVO): View {
        return  ImageView(context).apply {
            setBackgroundResource(R.drawable.common_shape_transparent)
            // Fixed at 30 dp tall; the width wraps to the loaded icon, scaled by FIT_XY with
            // bounds adjusted.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Dp.toPixel(this, 30))
            scaleType = ImageView.ScaleType.FIT_XY
            adjustViewBounds = true
            isClickable = true

            ImageLoader.with(context).load(assistant.iconUrl).into(this)
            setOnClickListener {
                // The keyboard is hidden before the dialog opens; the assistant's landingUrl is
                // passed under the "imageUrl" key.
                SoftKeyboardManager.hideKeyboard(requireActivity(), titleEditView.windowToken)
                ModuleManager.get(CommonModule.DIALOG_WRAPPER).showDialog(
                    childFragmentManager,
                    ImageDialogFragment.newInstance(Bundle().apply {
                        putString("imageUrl", assistant.landingUrl)
                    }))
            }
        }
    }

    companion object {
        /**
         * The target fragment reads the returned title and body with these keys.
         */
        const val KEY_COMMENT_TITLE = "ARGUMENT_COMMENT_TITLE"
        const val KEY_COMMENT_TEXT = "ARGUMENT_COMMENT_TEXT"

        /**
         * product may be null, in which case createPresenter receives null for it.
         */
        fun newInstance(template: CommentTemplateVO, product: ReviewProductVO?): CustomerFeedbackWritingFragment {
            return CustomerFeedbackWritingFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("ARGUMENT_TEMPLATE", template)
                    putSerializable("ARGUMENT_PRODUCT", product)
                }
            }
        }
    }
}
