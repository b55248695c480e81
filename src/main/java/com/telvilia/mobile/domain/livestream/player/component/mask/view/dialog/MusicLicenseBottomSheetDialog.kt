/*
 * A dialog fragment that shows a title and a block of music license text, both passed to its
 * constructor, in a bottom-sheet style theme. showDialog creates and shows it under a fixed tag.
 * onCreateView inflates the layout, the lazy binding attaches to that view, and onViewCreated
 * fills the texts and wires the close button to dismiss.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentDialogBottomSheetMusicLicenseBinding
import com.telvilia.mobile.domain.livestream.util.DialogFragmentViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.getFragmentView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class MusicLicenseBottomSheetDialog(private val musicLicenseContent: String, private val titleText: String) : Hilt_MusicLicenseBottomSheetDialog() {
    /**
     * Binds to the view returned by onCreateView, so it may only be read from onViewCreated
     * onward.
     */
    private val binding: FragmentDialogBottomSheetMusicLicenseBinding by DialogFragmentViewBindingProperty { fragment: DialogFragment ->
        FragmentDialogBottomSheetMusicLicenseBinding.bind(fragment.getFragmentView())
    }

    companion object {
        /**
         * Returns the shown instance so the caller can keep it, for example to dismiss it later.
         */
        fun showDialog(supportFragmentManager: FragmentManager, licenseContent: String, titleText: String) : MusicLicenseBottomSheetDialog {
            return MusicLicenseBottomSheetDialog(licenseContent, titleText).apply {
                show(supportFragmentManager, "MusicLicenseBottomSheetDialog")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the custom theme applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(R.layout.fragment_dialog_bottom_sheet_music_license, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // 제목
            titleText.text = this@MusicLicenseBottomSheetDialog.titleText
            // 본문
            musicLicenseContent.text = this@MusicLicenseBottomSheetDialog.musicLicenseContent

            // The close button's click goes through ClickHookDispatcher and simply dismisses the
            // dialog.
            ClickHookDispatcher.setOnClickListener(closeButton) {
                dismiss()
            }
        }
    }
}
