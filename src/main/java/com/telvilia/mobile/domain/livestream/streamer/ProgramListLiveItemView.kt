/*
 * Shows one program row with an avatar, name, description, a button that opens the program and a
 * follow button for notifications. bind stores the item and presenter and fills the views. It
 * picks a background and padding from the row's position and totalCount, so consecutive rows join
 * into one card. The follow button goes through login and then checkSubscribePermission. That
 * method either checks notification permission and opens a push dialog before calling
 * presenter.subscribeProgram, or asks the user to confirm turning notifications off. If the
 * notification check reports false, refreshOnResume is set, and an observer on the activity
 * lifecycle reruns the check on the next resume.
 */
package com.telvilia.mobile.domain.livestream.streamer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.LiveStreamModuleEntryPoint
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.ViewProgramListLiveItemBinding
import com.telvilia.mobile.domain.livestream.dto.ProgramItemDTO
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.push.SubscribePushDialog
import com.telvilia.mobile.domain.livestream.push.SubscribeUtil
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.LazyViewBindingProperty
import com.telvilia.mobile.domain.livestream.util.bindImageVo
import com.telvilia.mobile.domain.livestream.util.findFragmentActivity
import com.telvilia.mobile.domain.livestream.util.localizedString
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.getCompatColor
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.EntryPointAccessors

class ProgramListLiveItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        const val MARGIN_CONTENT_20 = 20
        const val MARGIN_CONTENT_16 = 16
    }

    /**
     * The layout is inflated into the supplied view group only when binding is first accessed.
     */
    private val binding: ViewProgramListLiveItemBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        val binding = ViewProgramListLiveItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)
        @Suppress("UNCHECKED_CAST")
        (this as? Function1<ViewProgramListLiveItemBinding, Unit>)?.invoke(binding)
        binding
    }
    /**
     * Both fields are written by bind and read later by the click, dialog and resume callbacks, so
     * those callbacks act on whatever was bound last.
     */
    private var presenter: ProgramListPresenter? = null
    private var item: ProgramItemDTO? = null

    // Set when the subscription check was postponed; it is retried when the activity resumes.
    private var refreshOnResume: Boolean = false

    init {
        // The observer is added only if the context resolves to a FragmentActivity; otherwise a
        // postponed check is never retried.
        context.findFragmentActivity()?.lifecycle?.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onActivityResume() {
                if (refreshOnResume) {
                    item?.let {
                        // The check reads the current item, so if the view was rebound in the
                        // meantime, it runs for the new item.
                        checkSubscribePermission(it.currentUserSwitchOpen == 0)
                    }
                    // The flag is cleared even when item is null, so a postponed check is retried
                    // at most once.
                    refreshOnResume = false
                }
            }
        })
    }

    fun bind(item: ProgramItemDTO?, presenter: ProgramListPresenter?) {
        this.presenter = presenter
        // Clearing item here makes the later callbacks skip the presenter call.
        if (item == null) {
            setVisible(false)
            this.item = null
            return
        }

        this.item = item

        // A zero totalCount hides the row but keeps the item stored.
        if (item.totalCount == 0) {
            setVisible(false)
            return
        }
        setVisible(true)
        // The child views are made visible again on every bind, so a view hidden by an earlier
        // bind comes back.
        binding.programAvatar.setVisible(true)
        binding.programName.setVisible(true)
        binding.programDescription.setVisible(true)
        binding.enterLive.setVisible(true)
        binding.followButton.setVisible(true)

        item.name?.let {
            binding.programName.text = it
        }

        item.description?.let {
            binding.programDescription.text = it
        }

        binding.programAvatar.bindImageVo(
            imageVo = item.icon,
            placeHolderId = R.drawable.ic_user_place_holder
        )

        // The order of the branches matters. For totalCount 1 the single style wins even though
        // position is 0. For totalCount 3, position 0 is top, position 2 is bottom and position 1
        // is mid. Only the top and mid rows show a divider.
        when {
            item.totalCount == 1 -> {
                setBackgroundResource(R.drawable.bg_program_list_live_single_item)
                setPadding(
                    MARGIN_CONTENT_20.dpToPixels(context),
                    MARGIN_CONTENT_16.dpToPixels(context),
                    MARGIN_CONTENT_20.dpToPixels(context),
                    MARGIN_CONTENT_20.dpToPixels(context)
                )
                binding.divider.setVisible(false)
            }
            item.position == 0 -> {
                setBackgroundResource(R.drawable.bg_program_list_live_top_item)
                setPadding(
                    MARGIN_CONTENT_20.dpToPixels(context),
                    MARGIN_CONTENT_20.dpToPixels(context),
                    MARGIN_CONTENT_20.dpToPixels(context),
                    0
                )
                binding.divider.setVisible(true)
            }
            item.position == item.totalCount.minus(1) -> {
                setBackgroundResource(R.drawable.bg_program_list_live_bottom_item)
                setPadding(
                    MARGIN_CONTENT_20.dpToPixels(context),
                    MARGIN_CONTENT_16.dpToPixels(context),
                    MARGIN_CONTENT_20.dpToPixels(context),
                    MARGIN_CONTENT_20.dpToPixels(context)
                )
                binding.divider.setVisible(false)
            }
            else -> {
                setBackgroundResource(R.drawable.bg_program_list_live_mid_item)
                setPadding(
                    MARGIN_CONTENT_20.dpToPixels(context),
                    MARGIN_CONTENT_16.dpToPixels(context),
                    MARGIN_CONTENT_20.dpToPixels(context),
                    0
                )
                binding.divider.setVisible(true)
            }
        }

        // A value of 0 gives the "get news" look, and a tap then subscribes. Any other value gives
        // the subscribed look, and a tap opens the turn-off popup.
        if (item.currentUserSwitchOpen == 0) {
            binding.followButton.setStartIconResource(R.drawable.rds_ic_alarm_fill)
            binding.followButton.setStartIconTintColor(
                context.getCompatColor(R.color.rds_blue_600)
            )

            binding.followButton.setText(localizedString(R.string.get_news))

            binding.followButton.setStyle(ContainerButton.Style.OUTLINE_BLUE_MEDIUM)
        } else {
            binding.followButton.setStartIconResource(R.drawable.rds_ic_alarm_on_outline)
            binding.followButton.setStartIconTintColor(
                context.getCompatColor(R.color.rds_bluegray_800)
            )

            binding.followButton.setText(localizedString(R.string.receive_notification))

            binding.followButton.setStyle(ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM)

            binding.followButton.setBorderColor(
                context.getCompatColor(R.color.rds_bluegray_500)
            )
        }

        // The tooltip needs both non-blank text and a non-zero flag.
        if (!item.subscribeIncentiveTip.isNullOrBlank() && item.needShowSubscribeIncentiveTip != 0) {
            binding.subscribeTooltip.setText(item.subscribeIncentiveTip)
            binding.subscribeTooltip.setVisible(true)
        } else {
            binding.subscribeTooltip.setVisible(false)
        }

        // The login result is ignored, so the permission check runs after the login action's
        // callback whatever it reports. The check uses the item captured when this listener was
        // set.
        ClickHookDispatcher.setOnClickListener(binding.followButton) {
            CrossIntentUtils.performCrossActionWithCallback(
                context,
                CrossAction.Login
            ) { loggedIn ->
                checkSubscribePermission(item.currentUserSwitchOpen == 0)
            }
        }

        // The program id is sent both as the tracker id and as the streamer user id, with the
        // streamer type set to "PROGRAM".
        ClickHookDispatcher.setOnClickListener(binding.enterLive) {
            StreamTracker.sendCommonIconClick(
                item.id.toString(),
                "liveProgramList",
                "click_to_programDetail"
            )

            EntryPointAccessors.fromApplication(
                context, LiveStreamModuleEntryPoint::class.java
            )
                .streamerDetailRemoteIntentBuilder
                .streamerUserId(item.id.toString())
                .streamerType("PROGRAM")
                .start(context)
        }
    }

    private fun checkSubscribePermission(subscribe: Boolean) {
        if (subscribe) {
            // When the check reports true, the push dialog opens. When it reports false,
            // refreshOnResume is set so the check reruns on the next activity resume.
            SubscribeUtil.checkNotificationEnabled(context) {
                if (it) {
                    SubscribePushDialog.create(
                        context.findFragmentActivity()?.supportFragmentManager,
                        callback = object : SubscribePushDialog.SubscribePushCallback {
                            override fun onReceivePushInNight(isReceivePushInNight: Boolean) {
                                // The dialog's night-push choice is forwarded with subscribe set
                                // to true. The item is read when the choice arrives, not when the
                                // dialog opened.
                                item?.let { item ->
                                    presenter?.subscribeProgram(
                                        item.id.toString(),
                                        item.name ?: "",
                                        isReceivePushInNight,
                                        subscribe,
                                        "liveProgramList",
                                        SpLiveStore.getSegmentChannelId()
                                    )
                                }
                            }
                        },
                        source = "",
                        isLive = false,
                        isStreamer = false,
                        isProgram = true
                    )
                } else {
                    refreshOnResume = true
                }
            }
        } else {
            // The positive button sends both the night flag and subscribe as false before
            // dismissing. The negative button only dismisses.
            RdsPopup.DefaultBuilder().apply {
                setTitle(localizedString(R.string.turn_off_notification_title))
                setNegativeButtonStyle(NegativeButtonStyle.OUTLINE_GRAY)
                setNegativeButtonText(localizedString(R.string.str_close))
                setNegativeButtonClickListener { _, popup ->
                    popup.dismiss()
                }
                setMessage(localizedString(R.string.turn_off_creator_notification_desc))
                setPositiveButtonStyle(PositiveButtonStyle.OUTLINE_BLUE)
                setPositiveButtonText(localizedString(R.string.notification_release))
                setPositiveButtonClickListener { _, popup ->
                    item?.let {
                        presenter?.subscribeProgram(
                            it.id.toString(),
                            it.name ?: "",
                            false,
                            false,
                            "liveProgramList",
                            SpLiveStore.getSegmentChannelId()
                        )
                    }
                    popup.dismiss()
                }
            }.build().show(context)
        }
    }
}
