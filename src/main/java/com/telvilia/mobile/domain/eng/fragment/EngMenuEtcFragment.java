/*
 * Builds a hidden engineering settings screen with one row per engineering mode, apart from the
 * master ON switch, and opens a dialog or takes an action when a row is tapped. renderModes
 * inflates the rows and records each row's checkbox in checkBoxes; every handler later reads that
 * map to keep the box in step with the mode's enabled state. Most dialogs end by writing a
 * preference or calling a module, and many then relaunch the app through the splash screen so the
 * new setting is applied. CustomDialog is a shared single-field input dialog: its confirm button
 * passes the typed text to a caller's listener through the view tag.
 */
package com.telvilia.mobile.domain.eng.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.configuration.ConfigSharedPref;
import com.telvilia.mobile.common.configuration.LibraryConfigurator;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.widget.dialog.DialogManager;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.eng.Locale;
import com.telvilia.mobile.domain.eng.R;
import com.telvilia.mobile.domain.eng.common.EngMode;
import com.telvilia.mobile.domain.eng.common.internal.EngSharedPref;
import com.telvilia.mobile.domain.eng.widget.DateOptionView;
import com.telvilia.mobile.domain.intro.common.deeplink.SplashRemoteIntentBuilder;
import com.telvilia.mobile.domain.notification.common.module.NotificationModule;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.date.DateUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.medusa.ServerDriven;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The module references are fetched in onCreate, so every dialog and listener here assumes
 * onCreate has already run.
 */
public class EngMenuEtcFragment extends Fragment {
    /**
     * Maps each rendered mode to its row checkbox. renderModes fills it and the dialog handlers
     * read it to flip the box. Each render overwrites entries by key, so a mode never maps to two
     * boxes.
     */
    private ConcurrentHashMap<EngMode, CheckBox> checkBoxes =
            new ConcurrentHashMap<EngMode, CheckBox>();
    /**
     * Kept as a field rather than a local so the item listener in showLanguageDialog can reach the
     * dialog's positive button after build() returns.
     */
    private Popup popup;
    private EngModeWrapper engModeWrapper;
    private GlobalDispatcher globalDispatcher;
    private PushBehavior pushBehavior;
    private DeviceUser deviceUser;

    /**
     * Looks up the shared modules once per fragment instance. Every later handler uses these
     * fields without checking for null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        engModeWrapper = ModuleManager.get(CommonModule.ENG_MODE);
        globalDispatcher = ModuleManager.get(CommonModule.GLOBAL_DISPATCHER);
        pushBehavior = ModuleManager.get(NotificationModule.PUSH_BEHAVIOR);
        deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_eng_menu_etc, container, false);
    }

    /**
     * Rows are rendered here rather than in onCreateView, because renderModes needs getView() to
     * be non-null and needs a Context from the host activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        renderModes(getActivity(), EngMode.ON.isEnabled());
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Clears and rebuilds the mode table on every call, so calling it again never duplicates rows.
     * When the master mode is off, the table is simply hidden and no rows are built.
     */
    private void renderModes(final Context context, final boolean engMode) {
        // Returns quietly when the view has not been created yet or has already been destroyed.
        if (getView() == null) {
            return;
        }

        final ViewGroup viewGroup = (ViewGroup) getView().findViewById(R.id.layout_setting_table_eng);
        viewGroup.removeAllViews();

        if (engMode) {
            viewGroup.setVisibility(View.VISIBLE);

            final LayoutInflater layoutInflater = LayoutInflater.from(context);

            final EngMode[] modes = EngMode.values();
            for (final EngMode mode : modes) {
                // ON is the master switch that decides whether this table is shown at all, so it
                // gets no row of its own.
                if (mode == EngMode.ON) {
                    continue;
                }

                // Each row has its own listener bound to one mode, so onClick knows which mode to
                // act on without looking up the row.
                final LabClickListener clickListener = new LabClickListener(mode);

                // Inflated with a null parent; the row is attached by addView further down.
                final View labRow = layoutInflater.inflate(R.layout.setting_lab_row, null);
                TextView labName = (TextView) labRow.findViewById(R.id.name);
                TextView labDesc = (TextView) labRow.findViewById(R.id.desc);
                CheckBox labCheck = (CheckBox) labRow.findViewById(R.id.setting_info_chkbox);

                labName.setText(mode.name());
                labDesc.setText(getModeDescription(mode));
                labRow.setOnClickListener(clickListener);

                viewGroup.addView(labRow);

                // Recording the checkbox here is what lets updateCheckBoxes and the dialog
                // handlers change this row's tick later.
                checkBoxes.put(mode, labCheck);
            }

            // Sets every checkbox from the stored mode state in one pass, after all rows exist.
            updateCheckBoxes();
        } else {
            viewGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Adds live detail to the fixed description, for the modes that have any. At present only the
     * language selector does: it appends the chosen locale when the mode is on, or the
     * system-default label when it is off. Every other mode returns its description unchanged.
     */
    private String getModeDescription(EngMode engMode) {
        String description = engMode.getDescription();

        switch (engMode) {
            case ENABLE_LANGUAGE_SELECTOR:
                if (EngMode.ENABLE_LANGUAGE_SELECTOR.isEnabled()) {
                    description += Locale.findByValue(ConfigSharedPref.getLanguage());
                } else {
                    description += getString(R.string.engmode_system_default);
                }
                break;

            default:
                break;
        }

        return description;
    }

    /**
     * Brings every recorded checkbox in line with its mode. Action-only modes carry no on/off
     * state, so their box is hidden and not ticked.
     */
    private void updateCheckBoxes() {
        for (final EngMode engMode : ((AbstractMap<EngMode, CheckBox>) checkBoxes).keySet()) {
            CheckBox checkBox = checkBoxes.get(engMode);

            switch (engMode) {
                // This mode's tick reflects whether an operation date is stored in the wrapper,
                // not the enum's own enabled flag. Clearing the date therefore unticks it, even if
                // the flag was never changed.
                case PREVIEW_OPERATION_DATA:
                    checkBox.setChecked(StringUtil.isNotEmpty(engModeWrapper.getOperationDate()));
                    break;

                default:
                    // INVISIBLE, rather than GONE, keeps the empty space where the box would be,
                    // so action rows line up with the toggle rows.
                    if (engMode.isActionOnly()) {
                        checkBox.setVisibility(View.INVISIBLE);
                    } else {
                        checkBox.setChecked(engMode.isEnabled());
                    }
                    break;
            }
        }
    }

    /**
     * Changes the stored mode flag and the visible checkbox together, so the two cannot drift
     * apart. Every dialog result in this class goes through here.
     */
    private void applyModeState(EngMode engMode, CheckBox checkBox, boolean checked) {
        engMode.setEnabled(checked);
        checkBox.setChecked(checked);
    }

    /**
     * Offers every Locale value in a list. OK saves the picked locale and turns the mode on. The
     * neutral button turns the mode off, which makes getModeDescription fall back to the system
     * default. Both of these restart the app.
     */
    private void showLanguageDialog(final EngMode engMode) {
        final List<Locale> locales = Arrays.asList(Locale.values());

        // A one-element array, so the anonymous item listener can write the selected position that
        // the OK listener reads later. It starts at 0, but OK stays disabled until an item is
        // picked, so that start value is never used on its own.
        final int[] index = {0};
        popup = Popup.builder(requireActivity()).title(getString(R.string.engmode_select_language))
                .items(locales, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        final Button positiveButton = popup == null ? null : popup.getButton(AlertDialog.BUTTON_POSITIVE);
                        if (positiveButton != null) {
                            positiveButton.setEnabled(true);

                            // Stored only once the positive button has been found and enabled, so
                            // OK always reads a position the user actually picked.
                            index[0] = which;
                        }
                    }
                }).negativeButton(DialogButtonInfo.create(getString(R.string.engmode_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        })).neutralButton(DialogButtonInfo.create(getString(R.string.engmode_system_default),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // Turning the mode off is enough here: the stored language
                                // preference is left as it is, and the description and the
                                // selector read only the enabled flag.
                                engMode.setEnabled(false);

                                dialog.dismiss();

                                // The new locale only takes effect after the app starts again from
                                // the splash screen.
                                restartApp();
                            }
                        })).positiveButton(DialogButtonInfo.create(getString(R.string.engmode_ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                final Locale locale = locales.get(index[0]);

                                ConfigSharedPref.setLanguage(locale.getValue());
                                engMode.setEnabled(true);

                                dialog.dismiss();

                                restartApp();
                            }
                        })).build(true);

        // The dialog is built but not yet shown, so the OK button can be disabled before the user
        // sees it.
        final AlertDialog alertDialog = popup.getAlertDialog();

        final Button positiveButton = popup.getButton(AlertDialog.BUTTON_POSITIVE);
        if (positiveButton != null) {
            // 값 선택시만 확인버튼 활성화
            positiveButton.setEnabled(false);
        }

        alertDialog.show();
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes the whole current task and starts the splash
     * screen in a fresh one. This is a harder restart than the CLEAR_TOP launches used elsewhere
     * in this class.
     */
    private void restartApp() {
        SplashRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start(getActivity());
    }

    /**
     * Asks for a value that turns dynamic refresh on or updates it, or turns it off. The field is
     * pre-filled with the last saved value and fully selected, so typing replaces it. Cancel,
     * back, or an empty entry all restore the on/off state that was read when the dialog opened.
     */
    private void showServerDrivenRefreshDialog(final EngMode engMode) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        final EditText editText = new EditText(getContext());
        editText.setId(R.id.eng_edit_text);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setHint(R.string.engmode_serverdriven_dynamic_refresh_input_hint);
        editText.setText(EngSharedPref.getDynamicRefreshValue());
        editText.selectAll();

        final boolean originValue = engMode.isEnabled();
        // Labels the positive button Update when the mode is already on, and Enable when it is
        // off.
        final int buttonText = originValue ? R.string.engmode_update : R.string.engmode_enable;

        builder.setTitle(com.telvilia.mobile.domain.eng.common.R.string.engmode_serverdriven_dynamic_refresh)
               .setView(editText)
               .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(final DialogInterface dialog, final int which) {
                       final String gbnCd = editText.getText().toString();
                       // An empty entry is rejected with a toast, and the previous state is put
                       // back instead of turning the mode on.
                       if (TextUtils.isEmpty(gbnCd)) {
                           Toast.makeText(getContext(), R.string.engmode_serverdriven_dynamic_refresh_invalid_input, Toast.LENGTH_SHORT).show();

                           final CheckBox checkBox = checkBoxes.get(engMode);
                           applyModeState(engMode, checkBox, originValue);
                       } else {
                           final CheckBox checkBox = checkBoxes.get(engMode);
                           applyModeState(engMode, checkBox, true);

                           // The value is saved before the module is told, so the field can
                           // pre-fill it the next time this dialog opens.
                           EngSharedPref.setDynamicRefreshValue(gbnCd);
                           ServerDriven.enableDynamicRefresh(gbnCd);

                           // restart application
                           SplashRemoteIntentBuilder.create()
                                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                   .start(getActivity());
                       }
                   }
               })
               .setNegativeButton(R.string.engmode_disable, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(final DialogInterface dialog, final int which) {
                       final CheckBox checkBox = checkBoxes.get(engMode);
                       applyModeState(engMode, checkBox, false);

                       ServerDriven.disableDynamicRefresh();

                       // restart application
                       SplashRemoteIntentBuilder.create()
                               .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                               .start(getActivity());
                   }
               })
               .setNeutralButton(R.string.engmode_cancel, new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(final DialogInterface dialog, final int which) {
                       final CheckBox checkBox = checkBoxes.get(engMode);
                       applyModeState(engMode, checkBox, originValue);
                   }
               })
               .setOnCancelListener(new DialogInterface.OnCancelListener() {
                   @Override
                   public void onCancel(final DialogInterface dialog) {
                       final CheckBox checkBox = checkBoxes.get(engMode);
                       applyModeState(engMode, checkBox, originValue);
                   }
               });

        // Buttons only exist once the dialog is shown, so the Disable button can only be disabled
        // after show().
        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // When the mode was off there is nothing to disable, so the Disable button is greyed out.
        if (!originValue) {
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
        }
    }

    /**
     * Asks for confirmation before flipping local resource use. The prompt asks to turn it off or
     * on, depending on the current state. Yes flips the mode, passes the new value to
     * ServerDriven, and relaunches the app; No changes nothing.
     */
    private void showServerDrivenToggleDialog(final EngMode engMode) {
        final String title;
        final boolean originValue = engMode.isEnabled();

        if (originValue) {
            title = getString(R.string.eng_mode_serverdriven_turn_off_title);
        } else {
            title = getString(R.string.eng_mode_serverdriven_turn_on_title);
        }

        DialogManager.showConfirmDialog(getContext(),
                getString(com.telvilia.mobile.commonui.R.string.str_identify),
                title,
                com.telvilia.mobile.commonui.R.string.str_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Toggled first so that isEnabled() on the next line already gives the new
                        // value that ServerDriven should use.
                        engMode.toggle();
                        ServerDriven.setLocalResourceEnabled(engMode.isEnabled());

                        // restart
                        SplashRemoteIntentBuilder.create()
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .start(getActivity());
                    }
                },
                com.telvilia.mobile.commonui.R.string.str_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                    }
                });
    }

    /**
     * Opens a product detail page for a typed value. A blank entry does nothing, and any exception
     * from the dispatcher is ignored, so a bad value simply leaves the dialog closed.
     */
    private void showPdpLoadSrlDialog() {
        final CustomDialog customDialog =
                new CustomDialog(
                        getActivity(),
                        EngMode.PDP_LOAD_SRL,
                        null,
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The text typed into the dialog arrives here as the tag on
                                    // the confirm button; CustomDialog sets that tag just before
                                    // calling this listener.
                                    final String url = (String) v.getTag();
                                    if (StringUtil.isNotEmpty(url)) {
                                        globalDispatcher.openProductDetail(getContext(), url);
                                    }
                                } catch (Exception ignored) {

                                }
                            }
                        },
                        false);
        customDialog.show();
    }

    /**
     * Like the previous dialog, but goes through the wrapper with a product id and passes the
     * clicked view along. Failures are logged rather than ignored.
     */
    private void showPdpLoadProductDialog() {
        final CustomDialog customDialog = new CustomDialog(getActivity(),
                EngMode.PDP_LOAD_PRODUCT,
                null,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String productId = (String) v.getTag();
                            if (StringUtil.isNotEmpty(productId)) {
                                engModeWrapper.openProduct(getContext(), productId, v);
                            }
                        } catch (Exception e) {
                            L.e(e.getMessage());
                        }
                    }
                }, false);
        customDialog.show();
    }

    /**
     * Opens a brand shop by name. Unlike the product dialogs, an empty title is passed on without
     * a check, and any failure is logged.
     */
    private void showBrandShopDialog() {
        final CustomDialog customDialog =
                new CustomDialog(
                        getActivity(),
                        EngMode.BRAND_SHOP_BY_BRAND_NAME,
                        null,
                        null,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    final String title = (String) v.getTag();

                                    globalDispatcher.openBrandShop(getContext(), title);
                                } catch (Exception e) {
                                    L.e(e.getMessage());
                                }
                            }
                        },
                        false);
        customDialog.show();
    }

    /**
     * Shows the device and user identifiers plus the push token, each separated by a blank line,
     * in a read-only area with a copy button. There is no listener, and the input row is hidden
     * because the mode is PREF_INFO.
     */
    private void showPrefInfoDialog() {
        final String uuid = deviceUser.getUuid();
        final String pcid = deviceUser.getPcid();
        final String memberSrl = deviceUser.getMemberSrl();
        final String pushToken = pushBehavior.getPushToken();

        final CustomDialog customDialog =
                new CustomDialog(
                        getActivity(),
                        EngMode.PREF_INFO,
                        "uuid = " + uuid + "\n\npcid = " + pcid + "\n\nmemberSrl = " + memberSrl + "\n\npushToken = " + pushToken + " ",
                        null,
                        null,
                        false);
        customDialog.show();
    }

    /**
     * Picks the date the app should preview. The field starts with the stored operation date if
     * one is set, otherwise with the current time, both in the display format. A row of shortcut
     * buttons sits below the field to move or reset it.
     */
    private void showPreviewDateDialog() {

        String initValue = DateUtil.formatNow(DateUtil.getDisplayFormat());

        if (StringUtil.isNotEmpty(engModeWrapper.getOperationDate())) {
            initValue = DateUtil.toDisplayFormat(engModeWrapper.getOperationDate());
        }

        // numericInput is true here, so initValue is placed in the field as editable text rather
        // than shown as a hint. The shortcut buttons depend on that, because they parse the
        // field's text.
        final CustomDialog customDialog = new CustomDialog(
                getActivity(),
                EngMode.PREVIEW_OPERATION_DATA,
                null,
                initValue,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String value = (String) v.getTag();
                            final Date picked = DateUtil.parse(DateUtil.getDisplayFormat(), value);
                            // A value that cannot be parsed in the display format shows an error
                            // toast, and nothing is applied.
                            if (picked != null) {
                                confirmPreviewDate(picked);
                            } else {
                                Toast.makeText(getActivity(), "입력값이 잘못되었습니다.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception no) {
                        }
                    }
                },
                true);

        final DateOptionView dateOptionView =
                new DateOptionView(getContext(), createDateOptionListener(customDialog));
        // Added after construction, which places the date shortcut buttons below the dialog's own
        // layout.
        customDialog.addCustomView(dateOptionView);
        customDialog.show();
    }

    /**
     * Builds a promotion deep link from the typed id and opens it through the wrapper. The hint
     * shows the expected id form, and errors from parsing or opening the link are ignored.
     */
    private void showJumpPromotionDialog() {
        final CustomDialog customDialog = new CustomDialog(
                getActivity(),
                EngMode.JUMP_PROMOTION,
                null,
                "Promotion id (ex. 10432)",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The tag holds the raw typed text, which is joined onto the query
                            // string unchanged.
                            final String url = "coupang://promotion?promotionId=" + v.getTag();

                            engModeWrapper.openUri(getContext(), Uri.parse(url));
                        } catch (Exception e) {
                        }
                    }
                },
                false);

        customDialog.getUrlEditText()
                .setInputType(InputType.TYPE_CLASS_DATETIME);
        customDialog.show();
    }

    /**
     * Each button rewrites the dialog's text field, except Reset, which clears the preview date
     * outright. The day buttons parse the current text and shift it by a day count. For example,
     * if the field shows a given day, +7 replaces it with the same time one week later, in the
     * same display format.
     */
    private DateOptionView.OptionButtonClickListener createDateOptionListener(final CustomDialog customDialog) {

        return new DateOptionView.OptionButtonClickListener() {
            @Override
            public void onNowClick(View v) {
                final String value = DateUtil.formatNow(DateUtil.getDisplayFormat());
                customDialog.setUrlText(value);
            }

            @Override
            public void onMinusOneClick(View v) {
                applyDayOffset(-1);
            }

            @Override
            public void onPlusOneClick(View v) {
                applyDayOffset(1);
            }

            @Override
            public void onResetClick(View v) {
                // Reset turns the mode off, hides the keyboard, closes the dialog, and stores an
                // empty operation date. updateCheckBoxes treats an empty date as unticked, and the
                // app is then relaunched.
                final EngMode mode = EngMode.PREVIEW_OPERATION_DATA;
                final CheckBox checkBox = checkBoxes.get(mode);
                applyModeState(mode, checkBox, false);

                SoftKeyboardUtil.hideKeyboard(customDialog.getUrlEditText());
                customDialog.dismiss();

                applyOperationDate("");
            }

            @Override
            public void onMinusSevenClick(View v) {
                applyDayOffset(-7);
            }

            @Override
            public void onPlusSevenClick(View v) {
                applyDayOffset(7);
            }

            // Does nothing when the field is empty; otherwise it reformats the shifted date back
            // into the field.
            private void applyDayOffset(final int dayOffset) {
                final String value = customDialog.getUrlText();
                if (StringUtil.isNotEmpty(value)) {
                    final Date date = DateUtil.parse(DateUtil.getDisplayFormat(), value);
                    final String newValue = DateUtil.addDaysAndFormat(date, dayOffset);
                    customDialog.setUrlText(newValue);
                }
            }
        };
    }

    /**
     * Shows the chosen date in the display format and asks for confirmation. Yes ticks the mode
     * and stores the date in a compact form; No reopens the picker dialog.
     */
    private void confirmPreviewDate(final Date value) {
        final String dateString = DateUtil.format(DateUtil.getDisplayFormat(), value);

        String confirm = String.format(getString(R.string.eng_mode_home_preview_confirm_title), dateString);
        DialogManager.showConfirmDialog(getContext(),
                getString(com.telvilia.mobile.commonui.R.string.str_identify),
                confirm,
                com.telvilia.mobile.commonui.R.string.str_yes,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        final EngMode mode = EngMode.PREVIEW_OPERATION_DATA;
                        final CheckBox checkBox = checkBoxes.get(mode);
                        applyModeState(mode, checkBox, true);

                        // The stored form is digits only, from year down to seconds; a time of
                        // 14:30:00, for example, ends the string with 143000. It is not the
                        // display format used in the field.
                        final String operationDate = DateUtil.format(DateUtil.getFormat("yyyyMMddHHmmss"), value);
                        applyOperationDate(operationDate);
                    }
                },
                com.telvilia.mobile.commonui.R.string.str_no,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // The reopened picker is a new dialog. It starts from the stored date, or
                        // the current time, not from the date that was just declined.
                        showPreviewDateDialog();
                    }
                });
    }

    /**
     * Saves the operation date, commits it, and relaunches from the splash screen with CLEAR_TOP
     * so the app reloads with that date. An empty string clears the preview.
     */
    private void applyOperationDate(String operationDate) {
        engModeWrapper.setOperationDate(operationDate);
        engModeWrapper.commit();

        SplashRemoteIntentBuilder.create()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start(getActivity());
    }

    /**
     * Works like the dynamic-refresh dialog: the field is pre-filled with the saved value, and the
     * on/off state is restored on cancel or empty input. The difference is that it reconfigures
     * the library in place and does not relaunch the app. Its Disable button is also never greyed
     * out.
     */
    private void showWeblogValidatorDialog(final EngMode engMode) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
        final EditText editText = new EditText(getContext());
        editText.setId(R.id.eng_edit_text);
        editText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setHint(R.string.engmode_lumberjack_weblog_validator_input_hint);
        editText.setText(EngSharedPref.getWeblogValidatorValue());
        editText.selectAll();

        final boolean originValue = engMode.isEnabled();
        final int buttonText = originValue ? R.string.engmode_update : R.string.engmode_enable;

        builder.setTitle(com.telvilia.mobile.domain.eng.common.R.string.engmode_lumberjack_weblog_validator)
                .setView(editText)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        final String cacheBuster = editText.getText().toString();
                        if (TextUtils.isEmpty(cacheBuster)) {
                            Toast.makeText(getContext(), R.string.engmode_lumberjack_weblog_validator_refresh_invalid_input, Toast.LENGTH_SHORT).show();

                            final CheckBox checkBox = checkBoxes.get(engMode);
                            applyModeState(engMode, checkBox, originValue);
                        } else {
                            final CheckBox checkBox = checkBoxes.get(engMode);
                            applyModeState(engMode, checkBox, true);

                            EngSharedPref.setWeblogValidatorValue(cacheBuster);
                            // The HTTP_DEV flag is read at click time, so the library is
                            // configured for whichever server mode is active right then.
                            LibraryConfigurator.configure(null, LibraryConfigurator.ConfigType.RELEASE, editText.getText().toString(), EngMode.HTTP_DEV.isEnabled());
                        }
                    }
                })
                .setNegativeButton(R.string.engmode_disable, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        final CheckBox checkBox = checkBoxes.get(engMode);
                        applyModeState(engMode, checkBox, false);

                        // A null value here turns the validator off, while the other arguments are
                        // the same as when enabling it.
                        LibraryConfigurator.configure(null, LibraryConfigurator.ConfigType.RELEASE, null, EngMode.HTTP_DEV.isEnabled());
                    }
                })
                .setNeutralButton(R.string.engmode_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        final CheckBox checkBox = checkBoxes.get(engMode);
                        applyModeState(engMode, checkBox, originValue);
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(final DialogInterface dialog) {
                        final CheckBox checkBox = checkBoxes.get(engMode);
                        applyModeState(engMode, checkBox, originValue);
                    }
                });

        final android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Throws on the UI thread from inside the click handler. Nothing in this class catches it, so
     * the exception reaches the runtime's uncaught-exception handling.
     */
    private void triggerCrashTest() {
        throw new RuntimeException("crash monitoring exception");
    }

    /**
     * Handles a tap on one mode row. Toggleable modes are flipped and every checkbox is refreshed
     * before the mode-specific dialog opens, so any dialog that reads isEnabled() sees the value
     * after the flip.
     */
    private class LabClickListener implements View.OnClickListener {
        private EngMode engMode;

        LabClickListener(EngMode mode) {
            this.engMode = mode;
        }

        @Override
        public void onClick(View v) {
            if (this.engMode.isToggleable()) {
                this.engMode.toggle();
                updateCheckBoxes();
            }

            switch (this.engMode) {
                case ENABLE_LANGUAGE_SELECTOR:
                    showLanguageDialog(this.engMode);
                    break;

                case PREVIEW_OPERATION_DATA:
                    showPreviewDateDialog();
                    break;

                case PDP_LOAD_SRL:
                    showPdpLoadSrlDialog();
                    break;

                case PREF_INFO:
                    showPrefInfoDialog();
                    break;

                case PDP_LOAD_PRODUCT:
                    showPdpLoadProductDialog();
                    break;

                case BRAND_SHOP_BY_BRAND_NAME:
                    showBrandShopDialog();
                    break;

                case SERVER_DRIVEN_LOCAL_RESOURCE:
                    showServerDrivenToggleDialog(this.engMode);
                    break;

                case SERVER_DRIVEN_DYNAMIC_REFRESH:
                    showServerDrivenRefreshDialog(this.engMode);
                    break;

                case ENABLE_PROXY:
                    // The proxy screen is a separate dialog fragment. The listener set on it
                    // refreshes all checkboxes when it closes, so the proxy row shows whatever was
                    // saved there.
                    final ProxySettingFragment fragment = new ProxySettingFragment();
                    fragment.setDismissListener(di -> onProxyDialogDismissed(di));
                    fragment.show(requireActivity().getSupportFragmentManager(), null);
                    break;

                case JUMP_PROMOTION:
                    showJumpPromotionDialog();
                    break;

                case WEBLOG_VALIDATOR:
                    showWeblogValidatorDialog(this.engMode);
                    break;

                case CRASH_MONITORING_TEST:
                    triggerCrashTest();
                    break;

                default:
                    break;
            }
        }

        private void onProxyDialogDismissed(DialogInterface dialog) {
            EngMenuEtcFragment.this.updateCheckBoxes();
        }
    }

    /**
     * A single-field input dialog shared by several modes. The constructor arguments choose
     * whether it shows an editable value, a hint, or a read-only info block, and the listener
     * receives the typed text through the confirm button's tag. Any cancel turns the mode off.
     */
    class CustomDialog extends Dialog implements DialogInterface.OnCancelListener {

        private EngMode mode;
        private String prefInfo;
        private String hint;
        private View.OnClickListener clickListener;
        /**
         * When true, the hint string is placed in the field as real text and the field takes
         * date/time input; when false, the string is only a grey hint.
         */
        private boolean numericInput;

        LinearLayout rootArea;
        View editArea;
        TextView nameView;
        EditText urlEditText;
        Button confirmButton;

        View prefEditArea;
        EditText prefEditText;

        /**
         * Views are set up inside the constructor, so callers can use getUrlEditText or
         * addCustomView right away, before show().
         */
        CustomDialog(Context context,
                     EngMode mode,
                     String prefInfo,
                     String hint,
                     View.OnClickListener listener,
                     boolean numericInput) {
            super(context);

            this.mode = mode;
            this.prefInfo = prefInfo;
            this.hint = hint;
            this.clickListener = listener;
            this.numericInput = numericInput;

            initViews();
        }

        private void initViews() {
            // Must come before setContentView: Android rejects a window feature request once
            // content has been set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.setting_api_url);

            rootArea = (LinearLayout) findViewById(R.id.setting_root_area);
            editArea = findViewById(R.id.edit_area);
            nameView = (TextView) findViewById(R.id.custom_name);
            urlEditText = (EditText) findViewById(R.id.custom_url_edit_text);
            confirmButton = (Button) findViewById(R.id.custom_url_confirm_btn);
            prefEditArea = findViewById(R.id.pref_edit_area);
            prefEditText = (EditText) findViewById(R.id.pref_edit_text);

            // The dialog is its own cancel listener, so back or an outside tap runs onCancel
            // below.
            setOnCancelListener(this);

            nameView.setText(this.mode.getDescription());

            // An empty or null hint leaves the field blank with no hint.
            if (StringUtil.isNotEmpty(this.hint)) {
                if (this.numericInput) {
                    urlEditText.setText(this.hint);
                } else {
                    urlEditText.setHint(this.hint);
                }
            }

            // The read-only block stays hidden unless info text is supplied; PREF_INFO is the only
            // caller here that supplies it.
            if (StringUtil.isNotEmpty(this.prefInfo)) {
                prefEditArea.setVisibility(View.VISIBLE);
                prefEditText.setText(this.prefInfo);
            }

            if (this.mode == EngMode.PREF_INFO) {
                editArea.setVisibility(View.GONE);
            }

            if (this.numericInput) {
                urlEditText.setInputType(InputType.TYPE_CLASS_DATETIME);
            }

            confirmButton.setOnClickListener(this::onConfirmClicked);

            findViewById(R.id.pref_edit_copy_button).setOnClickListener(v -> onCopyClicked(v));
        }

        private void onCopyClicked(View v) {
            copyPrefInfo();
        }

        /**
         * The equals check ensures that only the confirm button can trigger the listener. The
         * typed text is put on the tag first, because that is the only way it reaches the
         * listener.
         */
        void onConfirmClicked(View v) {
            if (v.equals(confirmButton)) {
                v.setTag(urlEditText.getText().toString());

                if (this.clickListener != null) {
                    this.clickListener.onClick(v);
                }

                // The keyboard is hidden and the dialog closed even when no listener is set. A
                // listener that opens a new dialog, such as the preview confirmation, therefore
                // appears after this one closes.
                SoftKeyboardUtil.hideKeyboard(urlEditText);
                dismiss();
            }
        }

        /**
         * Copies the whole info block as plain text, and shows a confirmation toast even when no
         * clipboard service is available.
         */
        void copyPrefInfo() {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText("PrefInfo", prefEditText.getText()));
            }
            ToastUtil.show(EngMenuEtcFragment.this.getActivity(), "Text Copied", false);
        }

        /**
         * Overridden so every way of closing the dialog, including code in the date listener, also
         * hides the soft keyboard.
         */
        @Override
        public void dismiss() {
            SoftKeyboardUtil.hideKeyboard(urlEditText);
            super.dismiss();
        }

        /**
         * Cancel always turns the mode off and unticks its box, whatever state it had before the
         * dialog opened.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            applyModeState(mode, checkBoxes.get(mode), false);

            SoftKeyboardUtil.hideKeyboard(urlEditText);
        }

        public EditText getUrlEditText() {
            return urlEditText;
        }

        public void setUrlText(final String text) {
            urlEditText.setText(text);
        }

        public String getUrlText() {
            return urlEditText.getText().toString();
        }

        /**
         * Adds the view as the last child of the root layout, so it appears below the field and
         * the confirm button.
         */
        void addCustomView(final View customView) {
            rootArea.addView(customView);
        }

    }
}
