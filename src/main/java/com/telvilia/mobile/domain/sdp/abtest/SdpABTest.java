/*
 * Registers a set of A/B tests as Info constants and exposes static boolean checks for them. Every
 * check gets the manager from fetchManager(), inherited from ABTestManagerHolder, and passes isB
 * the testId of the matching constant. Two checks combine a pair of tests with a short-circuit OR.
 * All other checks map one constant to one isB query.
 */
package com.telvilia.mobile.domain.sdp.abtest;

import androidx.annotation.NonNull;

import com.telvilia.mobile.abtest.extentions.ABTestInfo;
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder;

public class SdpABTest extends ABTestManagerHolder {
  /**
   * Every constant uses the APPLICATION lifecycle and the ON_QUERY log type; only the numeric
   * argument differs between them.
   */
  public enum Info {
    SDP_CHECKING_ABNORMAL_BE_API_ON_COMPONENT(new ABTestInfo(
            31274,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    SDP_CHECKING_ABNORMAL_BE_API_BOTTOM_BUTTON_ACTION(new ABTestInfo(
            31719,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    SDP_GET_ADVERTISEMENT_USE_CASE_KR(new ABTestInfo(
                    37054,
                    ABTestInfo.LifeCycle.APPLICATION,
                    ABTestInfo.LogType.ON_QUERY
    )),
    SDP_GET_ADVERTISEMENT_USE_CASE_TW(new ABTestInfo(
                    37055,
                    ABTestInfo.LifeCycle.APPLICATION,
                    ABTestInfo.LogType.ON_QUERY
    )),
    SDP_WEBLOG_FOR_TIME_SPENT_AND_SCROLL_ACTIONS(new ABTestInfo(
            53529,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    SDP_FIX_LOGGING_SENDING_TIME_FOR_DELIVERY_VIEW_86237(new ABTestInfo(
            86237,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    SDP_FIX_LOGGING_SENDING_TIME_FOR_DELIVERY_VIEW_86238(new ABTestInfo(
            86238,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    SDP_UPDATE_WAREHOUSE_WEB_LOGGING_86782(new ABTestInfo(
            86782,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    SDP_UPDATE_WAREHOUSE_WEB_LOGGING_86786(new ABTestInfo(
            86786,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    FIX_INSTALLMENT_BOTTOM_SHEET_NOT_CLOSED(new ABTestInfo(
            88256,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    TC_SIMPLIFY_LOGIN_COMMUNICATION_SDP(new ABTestInfo(
            91794,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    TC_AI_PRODUCT_SUMMARY_BUGFIX(new ABTestInfo(
            97614,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    /**
     * Constants need not be in ascending numeric order, because every check reaches its test
     * through the constant itself and not through its position.
     */
    TC_SUPPORT_SDP_KEYBOARD_ISSUE(new ABTestInfo(
            95575,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    TC_BTF_POSITION_ISSUE(new ABTestInfo(
            96230,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    TC_FIX_DOUBLE_JUMP_CHECKOUT_ISSUE(new ABTestInfo(
            98281,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    TC_FIX_PRODUCT_SUMMARY_GHOST_LOG(new ABTestInfo(
            98476,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    )),
    TC_FIX_INFO_ICON_CLICK(new ABTestInfo(
            100444,
            ABTestInfo.LifeCycle.APPLICATION,
            ABTestInfo.LogType.ON_QUERY
    ));

    /**
     * The field is public and final, but the ABTestInfo it holds is mutable: the constructor
     * writes to its description.
     */
    @NonNull public final ABTestInfo value;

    /**
     * This runs once for each constant when the enum class is initialized, which happens on first
     * access to Info, so every description is set before any check reads a testId.
     */
    Info(@NonNull ABTestInfo value) {
      this.value = value;
      // the enum constant's name is stored on the test info
      this.value.description = toString();
    }
  }

  /**
   * isB is asked again on every call; this class caches no result.
   */
  public static boolean isSdpCheckingAbnormalBeApiOnComponent() {
    return fetchManager().isB(Info.SDP_CHECKING_ABNORMAL_BE_API_ON_COMPONENT.value.testId);
  }

  public static boolean isSdpCheckingAbnormalBeApiBottomButtonAction() {
    return fetchManager().isB(Info.SDP_CHECKING_ABNORMAL_BE_API_BOTTOM_BUTTON_ACTION.value.testId);
  }

  // true when either the KR or the TW test is in group B
  public static boolean isSdpGetAdvertisementUseCaseKrOrTw(){
    // Because || short-circuits, the TW test is queried only when the KR test is not in group B,
    // and fetchManager() is called separately for each operand.
    return fetchManager().isB(Info.SDP_GET_ADVERTISEMENT_USE_CASE_KR.value.testId)
            || fetchManager().isB(Info.SDP_GET_ADVERTISEMENT_USE_CASE_TW.value.testId) ;
  }

  public static boolean isSdpWeblogForTimeSpentAndScrollActions() {
    return fetchManager().isB(Info.SDP_WEBLOG_FOR_TIME_SPENT_AND_SCROLL_ACTIONS.value.testId);
  }

  // true when either of the two warehouse web logging tests is in group B
  public static boolean isSdpUpdateWarehouseWebLogging() {
    // This also short-circuits: test 86786 is queried only when test 86782 is not in group B.
    return fetchManager().isB(Info.SDP_UPDATE_WAREHOUSE_WEB_LOGGING_86782.value.testId)
            || fetchManager().isB(Info.SDP_UPDATE_WAREHOUSE_WEB_LOGGING_86786.value.testId);
  }

  /**
   * Each check from here on reads one constant, so adding a test means adding a constant and a
   * matching one-line check.
   */
  public static boolean isTcSimplifyLoginCommunicationSdp() {
    return fetchManager().isB(Info.TC_SIMPLIFY_LOGIN_COMMUNICATION_SDP.value.testId);
  }

  public static boolean isTcAiProductSummaryBugfix() {
    return fetchManager().isB(Info.TC_AI_PRODUCT_SUMMARY_BUGFIX.value.testId);
  }

  public static boolean isTcSupportSdpKeyboardIssue() {
    return fetchManager().isB(Info.TC_SUPPORT_SDP_KEYBOARD_ISSUE.value.testId);
  }

  public static boolean isTcBtfPositionIssue() {
    return fetchManager().isB(Info.TC_BTF_POSITION_ISSUE.value.testId);
  }

  public static boolean isTcFixDoubleJumpCheckoutIssue() {
    return fetchManager().isB(Info.TC_FIX_DOUBLE_JUMP_CHECKOUT_ISSUE.value.testId);
  }

  public static boolean isTcFixProductSummaryGhostLog() {
    return fetchManager().isB(Info.TC_FIX_PRODUCT_SUMMARY_GHOST_LOG.value.testId);
  }

  public static boolean isTcFixInfoIconClick() {
    return fetchManager().isB(Info.TC_FIX_INFO_ICON_CLICK.value.testId);
  }
}
