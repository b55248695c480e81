/*
 * Shows the current user's nickname as a list header and reports taps on it. attach registers the
 * factory with the adapter once and stores the nickname and tap callback; detach unregisters it.
 * The factory keeps the last created view, so attach and updateNickname rebind that view directly.
 * createViewHolder binds whatever nickname was stored before the view existed. Taps read the
 * stored nickname at the moment they happen, so they pass the latest data.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.DefaultCommonViewHolder
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.player.model.NickNameDto
import com.telvilia.mobile.domain.livestream.util.ClickUtils
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground

class NicknameSettingsVHFactory : CommonViewHolderFactory<CommonListEntity> {

    private var nickName: NickNameDto? = null
    private var headerView: View? = null
    /**
     * Stops the same factory from being added to the adapter twice. Repeated attach calls only
     * replace the data and callback.
     */
    private var attached = false
    private var nicknameClickListener: ((NickNameDto) -> Unit)? = null

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_nickname_settings, parent, false)
        nickName?.let { bindNickname(view, it) }
        headerView = view

        // Nothing is reported until attach has stored a nickname, and taps that ClickUtils treats
        // as rapid repeats are ignored.
        ClickHookDispatcher.setOnClickListener(view) {
            if (!ClickUtils.isRapidClick(it)) {
                nickName?.let { nick -> nicknameClickListener?.invoke(nick) }
            }
        }
        view.applyRippleForeground()
        return DefaultCommonViewHolder.create(view)
    }

    fun attach(
        adapter: CommonListAdapter,
        data: NickNameDto,
        block: (NickNameDto) -> Unit
    ) {
        if (!attached) {
            adapter.addHeaderViewFactory(this, true)
            attached = true
        }
        nickName = data
        nicknameClickListener = block
        headerView?.let { bindNickname(it, data) }
    }

    fun detach(adapter: CommonListAdapter) {
        if (attached) {
            adapter.removeHeaderViewFactory(this, true)
            attached = false
        }
    }

    fun updateNickname(name: String, data: NickNameDto) {
        // Writes the name into the given object itself, so the caller's instance changes too. It
        // then rebinds the view and keeps that object as the current nickname.
        data.username = name
        headerView?.let { bindNickname(it, data) }
        nickName = data
    }

    private fun bindNickname(view: View, dto: NickNameDto) {
        // A null or blank username falls back to the DTO's second name field, and the empty string
        // is used if that is null as well. For example, username "  " and the other field "abc"
        // give "abc".
        val userName = (if (dto.username.isNullOrBlank()) dto.coupangUserName else dto.username) ?: ""
        // Both spans cover characters 0 to userName.length of the formatted text. For "abc" that
        // is 0 until 3, which is colored and bold.
        val nicknameStart = 0
        val nicknameEnd = userName.length

        val fullString = getLocalizedString(R.string.nickname_settings_template).format(userName)
        val spannable = SpannableString(fullString)

        spannable.setSpan(
            ForegroundColorSpan(WidgetUtil.getColorCompat(view.resources, R.color.rds_bluegray_900)),
            nicknameStart,
            nicknameEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            nicknameStart,
            nicknameEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        view.findViewById<TextView>(R.id.tv_nickname).text = spannable
        view.visibility = View.VISIBLE
    }
}
