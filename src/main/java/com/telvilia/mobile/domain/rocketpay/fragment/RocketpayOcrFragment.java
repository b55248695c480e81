/*
 * Scans a bank card with the rear camera and hands the recognized number and expiry, or the user's
 * other choice, back to the hosting Activity as a result Intent. onViewCreated sets up the title,
 * guide text and other-pay buttons, then requests camera and storage permission. On grant, it
 * copies two engine data assets to internal storage, initializes BankCardScanner, opens the back
 * camera and attaches a CameraPreview. Frames arrive through a one-shot preview callback and go to
 * a lazily started DetectThread, whose listener methods either re-arm the callback or show the
 * card and finish. permissionState and askState are shared by the permission callbacks and are
 * reported in every tracking event and in the result.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.databinding.RocketpayFragmentOcrBinding;
import com.telvilia.mobile.domain.rocketpay.interfaces.RocketpayTitle;
import com.telvilia.mobile.domain.rocketpay.ocr.CameraPreview;
import com.telvilia.mobile.domain.rocketpay.ocr.DetectThread;
import com.telvilia.mobile.domain.rocketpay.ocr.OcrPermAskBoolean;
import com.telvilia.mobile.domain.rocketpay.schema.RpayCameraScanAuthStatusImpression;
import com.telvilia.mobile.domain.rocketpay.schema.RpayCameraScanClickToCancelPayment;
import com.telvilia.mobile.domain.rocketpay.schema.RpayCameraScanClickToInsert;
import com.telvilia.mobile.domain.rocketpay.schema.RpayCameraScanClickToOtherPay;
import com.telvilia.mobile.domain.rocketpay.schema.RpayCameraScanPageView;
import com.telvilia.mobile.domain.rocketpay.schema.RpayCameraScanSuccess;
import com.telvilia.mobile.domain.rocketpay.util.FeatureTraceLogger;
import com.telvilia.mobile.domain.rocketpay.vo.data.RocketpayOcrTracking;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.permission.PermissionUtil;
import com.telvilia.mobile.foundation.util.permission.RuntimePermissions2;
import com.pelrofen.ccrengine.BankCardScanner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both the camera frame callback and the detection listener, so the camera and
 * DetectThread call back into this same object.
 */
public class RocketpayOcrFragment extends BaseRocketpayFragment implements Camera.PreviewCallback, DetectThread.DetectThreadListener {

    /**
     * Result extra keys written by finishWithResult: PARAM_AUTH is always written, the five card
     * keys only when at least one card field is non-empty, and PARAM_CLICKED_OTHER_PAY only when
     * non-empty.
     */
    public static final String PARAM_AUTH = "param_auth";
    public static final String PARAM_CARD_NUM_1 = "param_card_num_1";
    public static final String PARAM_CARD_NUM_2 = "param_card_num_2";
    public static final String PARAM_CARD_NUM_3 = "param_card_num_3";
    public static final String PARAM_CARD_NUM_4 = "param_card_num_4";
    public static final String PARAM_EXP_DATE = "param_exp_date";
    public static final String PARAM_CLICKED_OTHER_PAY = "param_clicked_other_pay";

    private static final String logTag = RocketpayOcrFragment.class.getSimpleName();

    /**
     * Non-null only between onCreateView and onDestroyView; any method that touches views must run
     * inside that window.
     */
    @Nullable
    private RocketpayFragmentOcrBinding binding;

    /**
     * Source-retention marker for permissionState; it is checked only by tooling at compile time,
     * not at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface CameraAuth {
    }

    /**
     * Values of permissionState. NOT_INITIALIZED lasts only until onCreate. DENIED_AUTHORIZED is
     * used when access is granted after a retry or after the never-ask-again path has run.
     */
    public static final String NOT_INITIALIZED = "NOT_INITIALIZED";
    public static final String AUTHORIZED = "authorized";
    public static final String DENIED = "denied";
    public static final String DENIED_AUTHORIZED = "deniedAuthorized";

    /**
     * Source-retention marker for askState, which tracks where the permission dialog flow is.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface RataionalState {
    }

    /**
     * askState starts at INITIAL_STATE, becomes ASKING_STATE when a rationale retry is issued, and
     * DENYING_STATE after any denial.
     */
    static final String INITIAL_STATE = "initial_state";
    private static final String DENYING_STATE = "denying_state";
    private static final String ASKING_STATE = "asking_state";

    /**
     * Holds the member and paying flags put by setTrackingParams; every track method reads both
     * keys.
     */
    Map<TrackingKey, String> trackingParams;
    /**
     * Stays 0 if findBackCameraId finds no back-facing camera.
     */
    int cameraId = 0;
    @CameraAuth
    String permissionState = NOT_INITIALIZED;
    DetectThread detectThread = null;
    @RataionalState
    String askState = INITIAL_STATE;
    /**
     * Set once the never-ask-again path has run, so that a later grant is reported as
     * DENIED_AUTHORIZED.
     */
    boolean cameraDenied = false;
    /**
     * Set when the user is sent to app settings and cleared on the next onResume, which lets the
     * permission helper check the result again.
     */
    boolean pendingSettingsReturn = false;
    /**
     * Null whenever released; onResume uses null to decide whether to reopen.
     */
    Camera camera;
    Camera.CameraInfo cameraInfo;
    RuntimePermissions2 permissions;
    /**
     * Created on the first attachPreview and reused afterwards, getting the new camera each time
     * it is reopened.
     */
    CameraPreview cameraPreview;
    RocketpayOcrTracking tracking;
    /**
     * Read by attachPreview to give the preview a 42dp offset, so setupOtherPayButtons must run
     * before the first attachPreview.
     */
    boolean hasOtherPayButtons = false;

    /**
     * Packs the arguments into a Bundle under the keys that readArguments, applyTitle,
     * applyGuideMessage and setupOtherPayButtons read back; title, guide message and button labels
     * may be null.
     */
    public static RocketpayOcrFragment newInstance(String isRocketPayMember, String isPaying, @Nullable String title,
                                                   @Nullable String guideMessage, @Nullable String[] otherPayButtons, RocketpayOcrTracking rocketpayOcrTracking) {
        Bundle args = new Bundle();
        args.putString("isRocketPayMember", isRocketPayMember);
        args.putString("isPaying", isPaying);
        args.putString("title", title);
        args.putString("guideMessage", guideMessage);
        args.putStringArray("otherPayButton", otherPayButtons);
        args.putSerializable("ocrTracking", rocketpayOcrTracking);

        RocketpayOcrFragment fragment = new RocketpayOcrFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public RocketpayOcrFragment() {
        this.trackingParams = new HashMap<>(3);
    }

    /**
     * Clears first, so calling it again never leaves stale flags; tracking is kept for the track
     * methods, which read it directly.
     */
    private void setTrackingParams(String isRocketPayMember, String isPaying, RocketpayOcrTracking tracking) {
        trackingParams.clear();
        trackingParams.put(TrackingKey.ROCKETPAY_IS_ROCKET_MEMBER, isRocketPayMember);
        trackingParams.put(TrackingKey.ROCKETPAY_IS_PAYING, isPaying);
        this.tracking = tracking;
    }

    /**
     * Logs the impression before asking, so its auth status is the value onCreate computed.
     * Results come back through onRequestPermissionsResult. The granted path opens the camera, the
     * show-rationale path retries, and the never-ask-again path may show the settings dialog. The
     * ask is recorded through OcrPermAskBoolean right after the request is issued.
     */
    private void requestCameraPermissions() {
        trackAuthStatusImpression();
        permissions = RuntimePermissions2.with(this).
                withPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE).
                onGranted(this::onPermissionGranted).
                onDenied(this::onPermissionDenied).
                onShowRationale(this::onPermissionRequest).
                onNeverAskAgain(this::onPermissionRationale).
                request(3324);

        OcrPermAskBoolean permAsk = OcrPermAskBoolean.create();
        permAsk.markPermAsked();
    }

    /**
     * A null StateListAnimator removes the button's default press elevation animation.
     */
    private void removeButtonElevation() {
        binding.btnDirectInput.setStateListAnimator(null);
    }

    /**
     * Logs success, gives the number and expiry to the preview for display, and lets the result
     * screen stay visible for 1000 ms. The posted returnCardResult reads the four number parts and
     * expiry back from the preview, not from this result.
     */
    @Override
    public void onCardRecognized(BankCardScanner.Result result, byte[] imgData, int nWidth, int nHeight) {
        String cardNum = result.getCardNumber();
        String cardExpire = result.getCardValidThru();

        trackScanSuccess();

        this.cameraPreview.setCardInfo(cardNum, cardExpire);
        this.cameraPreview.postDelayed(this::returnCardResult, 1000);
    }

    /**
     * The dialog's OK button finishes the Activity with RESULT_OK.
     */
    @Override
    public void onCameraError() {
        showErrorDialog(R.string.rocketpay_ocr_validation_error);
    }

    /**
     * Because the callback is one-shot, each frame that yields no card must re-arm it, or scanning
     * stops after one frame; skipped when the camera has already been released.
     */
    @Override
    public void onNoCardFound() {
        // ask for another preview frame to detect again
        if (camera != null) camera.setOneShotPreviewCallback(this);
    }

    /**
     * With no arguments, trackingParams stays empty and tracking stays null.
     */
    private void readArguments(@Nullable Bundle args) {
        if (args != null) {
            setTrackingParams(args.getString("isRocketPayMember"), args.getString("isPaying"), (RocketpayOcrTracking) args.getSerializable("ocrTracking"));
        }
    }

    /**
     * Shows up to three labels in array order; entries past index 2 are ignored. For example,
     * {"A","B"} fills button 0 with "A" and button 1 with "B", and button 2's container keeps its
     * layout visibility. An empty array still shows the container and divider and sets
     * hasOtherPayButtons.
     */
    private void setupOtherPayButtons(Bundle arguments) {
        String[] otherPayButton = null;
        if (arguments != null) {
            otherPayButton = arguments.getStringArray("otherPayButton");
        }

        if (otherPayButton != null) { // 다른 결제수단 화면 다르게 표시
            binding.otherPayBtnContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < otherPayButton.length; i++) {
                if (i == 0) {
                    binding.otherPayBtn0Container.setVisibility(View.VISIBLE);
                    binding.otherPayBtn0.setText(otherPayButton[i]);
                } else if (i == 1) {
                    binding.otherPayBtn1Container.setVisibility(View.VISIBLE);
                    binding.otherPayBtn1.setText(otherPayButton[i]);
                } else if (i == 2) {
                    binding.otherPayBtn2Container.setVisibility(View.VISIBLE);
                    binding.otherPayBtn2.setText(otherPayButton[i]);
                }
            }
            binding.divider.setVisibility(View.VISIBLE);
            hasOtherPayButtons = true;
        } else { // margin 11 적용
            // This cast requires the direct-input button's parent to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.btnDirectInput.getLayoutParams();
            params.bottomMargin = WidgetUtil.dpToPx(11);
            binding.btnDirectInput.setLayoutParams(params);
        }
    }

    /**
     * Runs after onCreateView, so it replaces the provisional title set there; an empty or missing
     * title falls back to the main title string. It does nothing if the host does not implement
     * RocketpayTitle.
     */
    private void applyTitle(@Nullable Bundle arguments) {
        String title = null;
        if (arguments != null) {
            title = arguments.getString("title");
        }

        if (getActivity() instanceof RocketpayTitle) {
            if (TextUtils.isEmpty(title)) {
                title = getString(R.string.rocketpay_ocr_main_title);
            }
            ((RocketpayTitle) getActivity()).setTitle(title);
        }
    }

    /**
     * Passes the message only if a preview already exists; while cameraPreview is null this call
     * has no effect.
     */
    private void applyGuideMessage(Bundle arguments) {
        String guideMessage = null;
        if (arguments != null) {
            guideMessage = arguments.getString("guideMessage");
        }
        if (cameraPreview != null) {
            cameraPreview.setGuideMessage(guideMessage);
        }
    }

    /**
     * The state is derived from the earlier steps. A grant after a retry (askState ASKING_STATE)
     * or after never-ask-again (cameraDenied) gives DENIED_AUTHORIZED; a first grant gives
     * AUTHORIZED. The order matters: the engine is set up first, the back camera id must be known
     * before opening, and the camera must be open before the preview attaches. Any exception, such
     * as the camera being unavailable, shows the library error dialog.
     */
    private void onPermissionGranted() {
        permissionState = ASKING_STATE.equals(askState) || cameraDenied ? DENIED_AUTHORIZED : AUTHORIZED;
        try {
            initScanner();
            findBackCameraId();
            openCamera();
            attachPreview();
        } catch (Exception e) {
            showErrorDialog(R.string.rocketpay_ocr_lib_error);
        }
    }

    /**
     * Finishes right away with RESULT_OK; the caller learns of the denial through the PARAM_AUTH
     * extra, which is "denied".
     */
    private void onPermissionDenied() {
        permissionState = DENIED;
        askState = DENYING_STATE;
        setResult(Activity.RESULT_OK);
    }

    /**
     * This is wired as the never-ask-again callback. justAsk is read before askState is
     * overwritten. If a retry was just issued, the request is denied directly. Otherwise a dialog
     * that cannot be cancelled offers settings or cancel.
     */
    private void onPermissionRationale() {
        Context context = getActivity();
        if (context == null) {
            return;
        }
        boolean justAsk = ASKING_STATE.equals(askState);
        permissionState = DENIED;
        askState = DENYING_STATE;
        cameraDenied = true;

        if (!justAsk) {
            // The positive button opens app settings, and the negative button goes to
            // onPermissionRetryClick, which denies the request.
            Dialog dialog = RocketpayDialog.createDoubleButtonDialog(context,
                    getString(R.string.rocketpay_ocr_camera_explain),
                    CommonDialog.getString(context.getResources(), com.telvilia.mobile.commonui.R.string.str_setting),
                    CommonDialog.getString(context.getResources(), com.telvilia.mobile.commonui.R.string.str_cancel),
                    this::onSettingsClick,
                    this::onPermissionRetryClick,
                    null);
            if (dialog != null) {
                dialog.setCancelable(false);
                dialog.show();
            }
        } else {
            permissions.denyRequest();
        }
    }

    /**
     * The flag makes the next onResume call permissions.onResume, so the result of the settings
     * screen is checked.
     */
    private void onSettingsClick(View view) {
        pendingSettingsReturn = true;
        permissions.openAppSettings();
    }

    /**
     * Denies the pending request, which moves the flow on to the denied path.
     */
    private void onPermissionRetryClick(View view) {
        permissions.denyRequest();
    }

    /**
     * This is wired as the show-rationale callback. Setting ASKING_STATE before retrying makes a
     * later grant report DENIED_AUTHORIZED and makes a later never-ask-again skip the settings
     * dialog.
     */
    private void onPermissionRequest() {
        if (getActivity() == null) {
            return;
        }
        askState = ASKING_STATE;
        permissions.retryRequest();
    }

    /**
     * Engine setup needs the data files on disk first, so the copy runs before the init.
     */
    private void initScanner() {
        initBankCardEngine(copyDbAssets());
    }

    /**
     * Needs exactly two paths, in the order of copyDbAssets' array. A missing context returns
     * silently. A failure only shows a dialog and does not throw, so onPermissionGranted still
     * goes on to open the camera.
     */
    private void initBankCardEngine(String[] dbFiles) {
        Context context = getContext();
        if (context == null) return;

        if (dbFiles == null || dbFiles.length != 2) {
            showErrorDialog(R.string.rocketpay_ocr_lib_error);
            return;
        }

        // Gets the application context rather than the Activity; a return below zero is treated as
        // an init failure.
        int nRet = BankCardScanner.PelroFenInitEngine(context.getApplicationContext(), dbFiles[0], dbFiles[1], "YOUR_PELROFEN_LICENSE_KEY");

        if (nRet < 0) {
            showErrorDialog(R.string.rocketpay_ocr_lib_error);
        }
    }

    /**
     * Copies each asset into the app's private files directory once, and reuses the file if it
     * already exists. It returns the two absolute paths, or null only when there is no context. An
     * exception for one asset is logged, and the loop moves on to the next one.
     */
    private String[] copyDbAssets() {
        Context context = getContext();
        if (context == null) return null;

        String[] dbfiles = {"DB1.dat", "DB2.dat"};
        String[] dbPath = new String[2];

        int i = 0;
        for (String assetFileName : dbfiles) {
            InputStream myInput = null;
            FileOutputStream myOutput = null;
            File outFileName = null;

            try {
                // The path is recorded only after the asset opens, so a failed open records no
                // path for that asset.
                myInput = getResources().getAssets().open(assetFileName);

                byte[] buffer = new byte[1024];
                int length;

                // getFileStreamPath resolves the name inside the app's private files directory,
                // the same place that FileOutputStream writes to below.
                outFileName = context.getFileStreamPath(assetFileName);
                dbPath[i++] = outFileName.getAbsolutePath();

                // Nothing is written, so the unused input stream is closed here.
                if (outFileName.exists()) { // 이미 db 파일이 있을때
                    if (myInput != null) {
                        try {
                            myInput.close();
                        } catch (Exception e2) {
                        }
                        myInput = null;
                    }
                } else {
                    myOutput = new FileOutputStream(outFileName);

                    while ((length = myInput.read(buffer)) != -1) {
                        myOutput.write(buffer, 0, length);
                    }

                    // Nulling both streams after a successful close keeps the catch block from
                    // closing them a second time.
                    myInput.close();
                    myInput = null;
                    myOutput.close();
                    myOutput = null;
                }
            } catch (Exception e) {
                // Errors are logged only, at debug level; the affected path slot may stay null.
                L.d(logTag, e.getMessage());

                if (myInput != null) {
                    try {
                        myInput.close();
                    } catch (Exception e2) {
                    }
                }

                if (myOutput != null) {
                    try {
                        myOutput.close();
                    } catch (Exception e2) {
                    }
                }
            }
        }

        return dbPath;
    }

    /**
     * Takes the first back-facing camera in index order. If there is none, cameraId keeps its
     * current value, which is 0 at first.
     */
    private void findBackCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                return;
            }
        }
    }

    /**
     * Camera.open throws a RuntimeException when the camera is busy or unavailable, and the
     * callers catch it. cameraInfo must be filled before the orientation step, which reads it.
     * Arming the one-shot callback here delivers the first frame to onPreviewFrame.
     */
    private void openCamera() {
        camera = Camera.open(cameraId);
        cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        camera.setOneShotPreviewCallback(this);
        setContinuousFocus();
        setCameraDisplayOrientation();
    }

    /**
     * Clearing the container keeps exactly one preview attached across reopenings. The existing
     * preview is given the new camera instead of being rebuilt. A page view is logged on every
     * attach, including each reopen in onResume.
     */
    private void attachPreview() {
        if (getActivity() == null) {
            return;
        }
        binding.cameraContainer.removeAllViews();
        if (cameraPreview == null) {
            cameraPreview = new CameraPreview(getActivity(), camera, cameraInfo, (hasOtherPayButtons) ? WidgetUtil.dpToPx(42) : 0);
        } else {
            cameraPreview.setCamera(camera, cameraInfo);
        }

        cameraPreview.setDetectThreadListener(this);
        binding.cameraContainer.addView(cameraPreview);
        trackPageView();
    }

    /**
     * The callback is cleared before release so that no frame is delivered for a released camera.
     * The preview drops its reference, and camera becomes null so that onResume reopens it.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.release();
            if (cameraPreview != null) {
                cameraPreview.setCamera(null, null);
            }
            camera = null;
        }
    }

    /**
     * Runs from the post in onCardRecognized; it finishes with RESULT_FIRST_USER and the values
     * the preview holds.
     */
    private void returnCardResult() {
        finishWithCardResult(cameraPreview.getCardNum1(), cameraPreview.getCardNum2(),
                cameraPreview.getCardNum3(), cameraPreview.getCardNum4(), cameraPreview.getExpireDate());
    }

    /**
     * Continuous focus is set only when the camera lists it; otherwise the parameters are left
     * untouched.
     */
    private void setContinuousFocus() {
        Camera.Parameters params = camera.getParameters();

        List<String> modes = params.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(params);
        }
    }

    /**
     * Skipped without an Activity; otherwise it turns the display rotation into the camera's
     * display orientation through computeDisplayRotation.
     */
    private void setCameraDisplayOrientation() {
        Activity activity = getActivity();
        if (activity == null) return;

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int result = computeDisplayRotation(cameraInfo, rotation);
        camera.setDisplayOrientation(result);
    }

    private void onErrorConfirmClick(View view) {
        setResult(Activity.RESULT_OK);
    }

    /**
     * Does nothing when the Activity is gone or finishing. The dialog cannot be cancelled, so the
     * only way out is OK, which finishes with RESULT_OK.
     */
    void showErrorDialog(@StringRes int errorMsg) {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            Dialog dialog = RocketpayDialog.createOkDialog(getActivity(), getString(errorMsg), this::onErrorConfirmClick);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Logs the cancel and finishes the Activity with RESULT_CANCELED before returning.
     */
    @Override
    public boolean onBackPressed() {
        trackCancelPayment();
        setResult(Activity.RESULT_CANCELED);
        //cancel clicks the Android back button.
        return false;
    }

    /**
     * The starting permissionState depends on whether both permissions are already held; it is
     * what the first auth-status impression reports.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        permissionState = PermissionUtil.hasAllPermissions(getActivity(), android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) ? AUTHORIZED : DENIED;
    }

    /**
     * Sets a provisional title, which applyTitle later replaces, and hides the back button. All
     * three other-pay buttons share one handler, which tells them apart by view id.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = RocketpayFragmentOcrBinding.inflate(inflater, container, false);
        if (getActivity() instanceof RocketpayTitle) {
            ((RocketpayTitle) getActivity()).setTitle(getString(R.string.rocketpay_ocr_title));
            ((RocketpayTitle) getActivity()).setBackButtonVisible(false);
        }

        binding.btnDirectInput.setOnClickListener(this::onInsertClick);
        binding.otherPayBtn0.setOnClickListener(this::onOtherPayClick);
        binding.otherPayBtn1.setOnClickListener(this::onOtherPayClick);
        binding.otherPayBtn2.setOnClickListener(this::onOtherPayClick);

        return binding.getRoot();
    }

    /**
     * Returns RESULT_CANCELED, the same code as the back button, so the two are told apart only by
     * the tracking event.
     */
    public void onInsertClick(@Nullable View view) {
        trackInsertClick();
        setResult(Activity.RESULT_CANCELED);
    }

    /**
     * Maps the view id to index 0, 1 or 2, with any other id counting as 0. It returns the clicked
     * button's displayed text, which requires the view to be a TextView.
     */
    public void onOtherPayClick(@Nullable View view) {
        if (view == null) return;
        int selectedPos = 0;
        if (view.getId() == R.id.other_pay_btn1) {
            selectedPos = 1;
        } else if (view.getId() == R.id.other_pay_btn2) {
            selectedPos = 2;
        }
        trackOtherPayClick(selectedPos);
        finishWithOtherPay(((TextView)view).getText().toString());
    }

    /**
     * Frees the engine memory that BankCardScanner.PelroFenInitEngine set up, whether or not init
     * ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BankCardScanner.PelroFenReleaseMem();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Releases the camera so other apps can use it, and drops the thread so the next frame after a
     * reopen starts a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
        if (detectThread != null) {
            detectThread.stopThread();
            detectThread = null;
        }
    }

    /**
     * The camera parameter shadows the field. The detection thread starts on the first frame and
     * is reused until onPause. Each frame goes to it with the current preview size, and any
     * failure shows the validation error dialog.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();

            if (detectThread == null) {
                detectThread = new DetectThread();
                detectThread.setListener(this);
                detectThread.start();
            }
            detectThread.offerFrame(data, size.width, size.height);
        } catch (Exception e) {
            showErrorDialog(R.string.rocketpay_ocr_validation_error);
        }
    }

    /**
     * Passes the result to the permission helper, which runs the granted, denied or
     * never-ask-again callback; ignored before requestCameraPermissions has run.
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissionNames, @NonNull final int[] grantResults) {
        if (permissions != null) {
            permissions.onRequestPermissionsResult(requestCode, permissionNames, grantResults);
        }
    }

    /**
     * Comes first when returning from settings, so the helper can settle the request. The camera
     * is reopened only if it was released, camera access is held, and no request is still in
     * flight to open it. Only CAMERA is checked here.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (pendingSettingsReturn) {
            pendingSettingsReturn = false;
            permissions.onResume();
        }
        if (camera == null && PermissionUtil.hasAllPermissions(getActivity(), android.Manifest.permission.CAMERA) && !permissions.isRequesting()) {
            try {
                openCamera();
                attachPreview();
            } catch (Exception e) {
                showErrorDialog(R.string.rocketpay_ocr_validation_error);
            }
        }

        FeatureTraceLogger.log(FeatureTraceLogger.Feature.ROCKETPAY_OCR);
    }

    /**
     * The order matters: setupOtherPayButtons sets hasOtherPayButtons before the permission
     * request can lead to attachPreview.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyTitle(getArguments());
        applyGuideMessage(getArguments());
        setupOtherPayButtons(getArguments());
        removeButtonElevation();
        requestCameraPermissions();
    }

    /**
     * Finishes with only the PARAM_AUTH extra; no card or other-pay data is sent.
     */
    void setResult(final int resultCode) {
        finishWithResult(resultCode, null, null, null, null, null, null);
    }

    /**
     * Sets the current referrer view before logging; tracking extras are copied into the event's
     * extra map after build.
     */
    void trackPageView() {
        Activity activity = getActivity();
        if (activity != null) {
            ModuleManager.get(CommonModule.REFERRER_STORE).setCurrentView("/rpay_camera_scan");
            RpayCameraScanPageView pageView = RpayCameraScanPageView.builder()
                    .setIsRocketMember(trackingParams.get(TrackingKey.ROCKETPAY_IS_ROCKET_MEMBER))
                    .setIsPaying(trackingParams.get(TrackingKey.ROCKETPAY_IS_PAYING))
                    .setCheckoutId(tracking.getCheckoutId())
                    .setOrderId(tracking.getOrderId())
                    .setAuthStatus(permissionState)
                    .setSourceType(tracking.getSourceType())
                    .setRpayFunnelId(tracking.getRpayFunnelId())
                    .setFinanceName(tracking.getFinancename())
                    .setOtherPayButton1(tracking.getOtherPayButton1())
                    .setOtherPayButton2(tracking.getOtherPayButton2())
                    .setOtherPayButton3(tracking.getOtherPayButton3())
                    .build();

            if (!tracking.getExtras().isEmpty()) {
                for (Map.Entry<String, String> entry : tracking.getExtras().entrySet()) {
                    pageView.getExtra().put(entry.getKey(), entry.getValue());
                }
            }
            FluentLogger.getInstance().withData(pageView).log();
        }
    }

    /**
     * Logs the direct-input click with the same fields and extras as the other events.
     */
    void trackInsertClick() {
        Activity activity = getActivity();
        if (activity != null) {
            RpayCameraScanClickToInsert cameraClickInsert = RpayCameraScanClickToInsert.builder()
                    .setIsRocketMember(trackingParams.get(TrackingKey.ROCKETPAY_IS_ROCKET_MEMBER))
                    .setIsPaying(trackingParams.get(TrackingKey.ROCKETPAY_IS_PAYING))
                    .setCheckoutId(tracking.getCheckoutId())
                    .setOrderId(tracking.getOrderId())
                    .setAuthStatus(permissionState)
                    .setSourceType(tracking.getSourceType())
                    .setRpayFunnelId(tracking.getRpayFunnelId())
                    .setFinanceName(tracking.getFinancename())
                    .setOtherPayButton1(tracking.getOtherPayButton1())
                    .setOtherPayButton2(tracking.getOtherPayButton2())
                    .setOtherPayButton3(tracking.getOtherPayButton3())
                    .build();

            if (!tracking.getExtras().isEmpty()) {
                for (Map.Entry<String, String> entry : tracking.getExtras().entrySet()) {
                    cameraClickInsert.getExtra().put(entry.getKey(), entry.getValue());
                }
            }
            FluentLogger.getInstance().withData(cameraClickInsert).log();
        }
    }

    /**
     * Called before the permission request, so authStatus is the value from onCreate.
     */
    void trackAuthStatusImpression() {
        Activity activity = getActivity();
        if (activity != null) {
            RpayCameraScanAuthStatusImpression impression = RpayCameraScanAuthStatusImpression.builder()
                    .setIsRocketMember(trackingParams.get(TrackingKey.ROCKETPAY_IS_ROCKET_MEMBER))
                    .setIsPaying(trackingParams.get(TrackingKey.ROCKETPAY_IS_PAYING))
                    .setCheckoutId(tracking.getCheckoutId())
                    .setOrderId(tracking.getOrderId())
                    .setAuthStatus(permissionState)
                    .setSourceType(tracking.getSourceType())
                    .setRpayFunnelId(tracking.getRpayFunnelId())
                    .setFinanceName(tracking.getFinancename())
                    .setOtherPayButton1(tracking.getOtherPayButton1())
                    .setOtherPayButton2(tracking.getOtherPayButton2())
                    .setOtherPayButton3(tracking.getOtherPayButton3())
                    .build();

            if (!tracking.getExtras().isEmpty()) {
                for (Map.Entry<String, String> entry : tracking.getExtras().entrySet()) {
                    impression.getExtra().put(entry.getKey(), entry.getValue());
                }
            }
            FluentLogger.getInstance().withData(impression).log();
        }
    }

    /**
     * Logs the back-button cancel with the current permissionState.
     */
    void trackCancelPayment() {
        Activity activity = getActivity();
        if (activity != null) {
            RpayCameraScanClickToCancelPayment cancelClick = RpayCameraScanClickToCancelPayment.builder()
                    .setIsRocketMember(trackingParams.get(TrackingKey.ROCKETPAY_IS_ROCKET_MEMBER))
                    .setIsPaying(trackingParams.get(TrackingKey.ROCKETPAY_IS_PAYING))
                    .setCheckoutId(tracking.getCheckoutId())
                    .setOrderId(tracking.getOrderId())
                    .setAuthStatus(permissionState)
                    .setSourceType(tracking.getSourceType())
                    .setRpayFunnelId(tracking.getRpayFunnelId())
                    .setFinanceName(tracking.getFinancename())
                    .setOtherPayButton1(tracking.getOtherPayButton1())
                    .setOtherPayButton2(tracking.getOtherPayButton2())
                    .setOtherPayButton3(tracking.getOtherPayButton3())
                    .build();

            if (!tracking.getExtras().isEmpty()) {
                for (Map.Entry<String, String> entry : tracking.getExtras().entrySet()) {
                    cancelClick.getExtra().put(entry.getKey(), entry.getValue());
                }
            }

            FluentLogger.getInstance().withData(cancelClick).log();
        }
    }

    /**
     * Maps the position to the tracked label: 0 gives button 1, 1 gives button 2, and 2 gives
     * button 3. The label comes from the tracking data, not from the button's text.
     */
    void trackOtherPayClick(int selectedPos) {
        Activity activity = getActivity();
        if (activity != null) {
            String selectedOtherPay = tracking.getOtherPayButton1();
            if (selectedPos == 1) {
                selectedOtherPay = tracking.getOtherPayButton2();
            } else if (selectedPos == 2) {
                selectedOtherPay = tracking.getOtherPayButton3();
            }

            RpayCameraScanClickToOtherPay other = RpayCameraScanClickToOtherPay.builder()
                    .setIsRocketMember(trackingParams.get(TrackingKey.ROCKETPAY_IS_ROCKET_MEMBER))
                    .setIsPaying(trackingParams.get(TrackingKey.ROCKETPAY_IS_PAYING))
                    .setCheckoutId(tracking.getCheckoutId())
                    .setOrderId(tracking.getOrderId())
                    .setAuthStatus(permissionState)
                    .setSourceType(tracking.getSourceType())
                    .setRpayFunnelId(tracking.getRpayFunnelId())
                    .setFinanceName(tracking.getFinancename())
                    .setOtherPayButton1(tracking.getOtherPayButton1())
                    .setOtherPayButton2(tracking.getOtherPayButton2())
                    .setClickedOtherPay(selectedOtherPay)
                    .setOtherPayButton3(tracking.getOtherPayButton3())
                    .build();

            if (!tracking.getExtras().isEmpty()) {
                for (Map.Entry<String, String> entry : tracking.getExtras().entrySet()) {
                    other.getExtra().put(entry.getKey(), entry.getValue());
                }
            }

            FluentLogger.getInstance().withData(other).log();
        }
    }

    /**
     * Logged from onCardRecognized before the result is shown.
     */
    void trackScanSuccess() {
        Activity activity = getActivity();
        if (activity != null) {
            RpayCameraScanSuccess scanSuccess = RpayCameraScanSuccess
                    .builder()
                    .setIsRocketMember(trackingParams.get(TrackingKey.ROCKETPAY_IS_ROCKET_MEMBER))
                    .setIsPaying(trackingParams.get(TrackingKey.ROCKETPAY_IS_PAYING))
                    .setCheckoutId(tracking.getCheckoutId())
                    .setOrderId(tracking.getOrderId())
                    .setAuthStatus(permissionState)
                    .setSourceType(tracking.getSourceType())
                    .setRpayFunnelId(tracking.getRpayFunnelId())
                    .setFinanceName(tracking.getFinancename())
                    .setOtherPayButton1(tracking.getOtherPayButton1())
                    .setOtherPayButton2(tracking.getOtherPayButton2())
                    .setOtherPayButton3(tracking.getOtherPayButton3())
                    .build();

            if (!tracking.getExtras().isEmpty()) {
                for (Map.Entry<String, String> entry : tracking.getExtras().entrySet()) {
                    scanSuccess.getExtra().put(entry.getKey(), entry.getValue());
                }
            }
            FluentLogger.getInstance().withData(scanSuccess).log();
        }
    }

    /**
     * Turns the display rotation into degrees, and any other value stays at 0. For a back camera,
     * with orientation 90 and ROTATION_90, the result is (90 - 90 + 360) % 360 = 0. For a front
     * camera, with orientation 270 and ROTATION_0, it is (360 - 270) % 360 = 90.
     */
    int computeDisplayRotation(Camera.CameraInfo info, int rotation) {
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360; // compensate the mirror
        } else {
            // Adding 360 keeps the result non-negative; for example, orientation 0 with 270
            // degrees gives 90.
            return (info.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Does nothing without an Activity. The five card extras go in together once any of them is
     * non-empty, so nulls among them are written too. For example, only an expiry being non-empty
     * still writes all five keys.
     */
    void finishWithResult(final int resultCode, String cardNum1, String cardNum2, String cardNum3, String cardNum4, String expDate, String clickedOtherPay) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent result = new Intent();
            result.putExtra(PARAM_AUTH, permissionState);
            if (!TextUtils.isEmpty(cardNum1) ||
                    !TextUtils.isEmpty(cardNum2) || !TextUtils.isEmpty(cardNum3) ||
                    !TextUtils.isEmpty(cardNum4) || !TextUtils.isEmpty(expDate)) {
                result.putExtra(PARAM_CARD_NUM_1, cardNum1);
                result.putExtra(PARAM_CARD_NUM_2, cardNum2);
                result.putExtra(PARAM_CARD_NUM_3, cardNum3);
                result.putExtra(PARAM_CARD_NUM_4, cardNum4);
                result.putExtra(PARAM_EXP_DATE, expDate);
            }
            if (!TextUtils.isEmpty(clickedOtherPay)) {
                result.putExtra(PARAM_CLICKED_OTHER_PAY, clickedOtherPay);
            }
            activity.setResult(resultCode, result);
            activity.finish();
        }
    }

    /**
     * Card results use RESULT_FIRST_USER, which callers can tell apart from the OK used for denial
     * and errors and the CANCELED used for back or direct input.
     */
    void finishWithCardResult(String cardNum1, String cardNum2, String cardNum3, String cardNum4, String expDate) {

        finishWithResult(Activity.RESULT_FIRST_USER, cardNum1, cardNum2, cardNum3, cardNum4, expDate, null);
    }

    /**
     * Uses the same RESULT_FIRST_USER code as card results, and the caller tells them apart by
     * which extra is present.
     */
    void finishWithOtherPay(String clickedOtherPay) {
        finishWithResult(Activity.RESULT_FIRST_USER, null, null, null, null, null, clickedOtherPay);
    }
}
