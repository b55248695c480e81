/*
 * Extends the base scanner with an IDCR scan pipeline. Each call resolves a loaded engine handle
 * by id. A scan runs a region detection pass, then a full frame scan, and attaches result images
 * fetched from the engine. A read-write lock guards the per-id running flag and is held for the
 * whole scan, so scans on one instance run one after another; a separate lock serialises
 * capture-mode calls. Handles load lazily through getLoadResult, so any public method here may
 * trigger model loading and the NotInitializedException it throws.
 */
package com.dalvebex.idcr;

import com.dalvebex.idcr.data.ExtraOptions;
import com.dalvebex.idcr.data.FrameConfig;
import com.dalvebex.idcr.data.Image;
import com.dalvebex.idcr.data.ScanConfig;
import com.dalvebex.idcr.exception.AlreadyInUseException;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.result.IDCRScanResult;
import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.types.BufferType;
import com.dalvebex.idcr.types.ResultImageType;
import com.dalvebex.idcr.types.ScannerType;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class IDCRScanner extends Scanner {
    /**
     * The read lock covers only the running-flag check, while the write lock is held from setting
     * the flag until it is cleared, so concurrent scan calls on this instance queue behind each
     * other.
     */
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    private final Lock readLock = rwLock.readLock();
    private final Lock writeLock = rwLock.writeLock();
    /**
     * Serialises requestManualCapture and setAutoCaptureMode engine calls; scan does not take this
     * lock, so a capture request can reach the engine while a scan is in progress.
     */
    private final ReentrantLock captureLock = new ReentrantLock();

    public IDCRScanner(HashMap modelPaths, Scanner.Config config) {
        super(modelPaths, config);
    }

    /**
     * Needs no loaded handle or instance state; the engine swaps the channels of the given buffer
     * for the stated width, height and buffer type.
     */
    public static byte[] reverseChannelOrder(
            byte[] buffer, int width, int height, BufferType type)
            throws UnavailableException {
        return Engine.reverseImageChannelOrder(buffer, width, height, type);
    }

    /**
     * Loads the handle for id first, then asks the engine for one image of the given kind. NV21
     * and NV12 originals are rejected only after that lookup, so such a call can still load models
     * before throwing InvalidParameterException.
     */
    public Image getResultImage(
            String id,
            ResultImageType type,
            BufferType originalType,
            int outputImageQuality,
            ExtraOptions options)
            throws NotInitializedException, UnavailableException {
        LoadResult result = getLoadResult(id);
        long handle = result.getHandle();

        if (originalType == BufferType.NV21 || originalType == BufferType.NV12) {
            throw new InvalidParameterException("Not supported type");
        } else {
            return Engine.getIDCRResultImage(handle, type, originalType, outputImageQuality, options);
        }
    }

    /**
     * Returns false with no engine call unless the loaded scanner type is CAPTURE; otherwise
     * triggers a capture on the handle under captureLock and returns true.
     */
    public boolean requestManualCapture(String id)
            throws NotInitializedException, UnavailableException {
        LoadResult result = getLoadResult(id);
        if (result.getScannerType() == ScannerType.CAPTURE) {
            captureLock.lock();
            try {
                Engine.requestManualCapture(result.getHandle());
            } finally {
                captureLock.unlock();
            }
            return true;
        } else {
            return false;
        }
    }

    public IDCRScanResult scan(String id, ScanConfig scanConfig)
            throws AlreadyInUseException, NotInitializedException, UnavailableException {
        LoadResult result = getLoadResult(id);
        // The read lock waits while another scan holds the write lock; AlreadyInUseException is
        // thrown only if the flag is still set once the read lock is acquired.
        readLock.lock();
        try {
            if (result.isRunning()) {
                throw new AlreadyInUseException("The id is already in use: " + id);
            }
        } finally {
            readLock.unlock();
        }
        IDCRScanResult scanResult = null;
        writeLock.lock();
        try {
            // Marks the handle busy for the whole scan; the finally block clears the flag and
            // unlocks even when an engine or image call throws.
            result.setRunningState(true);
            // The engine reads handle and scanner type from scanConfig, so they are written into
            // the caller's object here, overwriting whatever it held.
            scanConfig.handle = result.getHandle();
            scanConfig.scannerType = result.getScannerType();
            // First pass: a null result skips all image work, but reset and release below still
            // run and scan returns null.
            scanResult = Engine.detectRoiFrame(scanConfig);
            if (scanResult != null) {
                ResultImageType type = ResultImageType.FULL;
                // Attaching the full frame here means a result that stops after detection still
                // carries the whole image.
                scanResult.setFullImage(
                        getResultImage(
                                id,
                                type,
                                config.imageBufferType,
                                scanConfig.outputImageQuality,
                                null));
                // The second pass runs only when a card is detected or the guide rectangle image
                // is used; otherwise the detection result with its full image is returned.
                if (scanResult.isCardDetected() || scanResult.useGuideRectImage()) {
                    // scanIDCRFrame returns a new result object, so the first pass's decode time
                    // is kept and copied onto it; if the second pass returns null, scan returns
                    // null and the first result is dropped.
                    long decodeTime = scanResult.getDecodeTime();
                    scanResult = Engine.scanIDCRFrame(scanConfig);
                    if (scanResult != null) {

                        // The new result object has no images yet, so the full frame is fetched
                        // again.
                        scanResult.setFullImage(
                                getResultImage(
                                        id,
                                        type,
                                        config.imageBufferType,
                                        scanConfig.outputImageQuality,
                                        null));
                        scanResult.setDecodeTime(decodeTime);
                        // With saveImage set, five more fixed images are fetched one engine call
                        // each: CROP, CROP_MASK, FACE, FACE_400 and FULL_MASK.
                        if (config.saveImage) {
                            scanResult.setCropImage(
                                    getResultImage(
                                            id,
                                            ResultImageType.CROP,
                                            config.imageBufferType,
                                            scanConfig.outputImageQuality,
                                            null));
                            scanResult.setCropMaskedImage(
                                    getResultImage(
                                            id,
                                            ResultImageType.CROP_MASK,
                                            config.imageBufferType,
                                            scanConfig.outputImageQuality,
                                            null));
                            scanResult.setFaceImage(
                                    getResultImage(
                                            id,
                                            ResultImageType.FACE,
                                            config.imageBufferType,
                                            scanConfig.outputImageQuality,
                                            null));
                            scanResult.setFace400Image(
                                    getResultImage(
                                            id,
                                            ResultImageType.FACE_400,
                                            config.imageBufferType,
                                            scanConfig.outputImageQuality,
                                            null));
                            scanResult.setFullMaskedImage(
                                    getResultImage(
                                            id,
                                            ResultImageType.FULL_MASK,
                                            config.imageBufferType,
                                            scanConfig.outputImageQuality,
                                            null));
                            // Each entry in extraOptionsList yields one EXTRA request, stored
                            // under that option's name; a null image is not stored.
                            if (scanConfig.extraOptionsList != null
                                    && scanConfig.extraOptionsList.size() > 0) {
                                for (int i = 0; i < scanConfig.extraOptionsList.size(); i++) {
                                    ExtraOptions options = scanConfig.extraOptionsList.get(i);
                                    Image extraImage =
                                            getResultImage(
                                                    id,
                                                    ResultImageType.EXTRA,
                                                    config.imageBufferType,
                                                    scanConfig.outputImageQuality,
                                                    options);
                                    if (extraImage != null) {
                                        scanResult.putExtraImage(options.name, extraImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Unless continuous is set, the handle is reset after every scan, whether or not
            // anything was found.
            if (!scanConfig.continuous) {
                Engine.resetEngine(scanConfig.handle, scanConfig.scannerType);
            }
            // release removes the id from the cache, so the next call with this id loads the
            // models again through getLoadResult.
            if (scanConfig.releaseIfDone) {
                release(id);
            }

        } finally {
            result.setRunningState(false);
            writeLock.unlock();
        }
        return scanResult;
    }

    /**
     * Same CAPTURE-only rule as requestManualCapture: any other scanner type returns false with no
     * engine call.
     */
    public boolean setAutoCaptureMode(String id, boolean enable)
            throws NotInitializedException, UnavailableException {
        LoadResult result = getLoadResult(id);
        if (result.getScannerType() != ScannerType.CAPTURE) {
            return false;
        }

        captureLock.lock();
        try {
            Engine.setAutoCaptureMode(result.getHandle(), enable);
        } finally {
            if (captureLock.isHeldByCurrentThread()) {
                captureLock.unlock();
            }
        }
        return true;
    }

    public void setFrameConfig(String id, FrameConfig issuerConfig)
            throws NotInitializedException, UnavailableException {
        // Passes the frame config straight to the engine for this id's handle, loading it first if
        // needed; no lock is taken here.
        LoadResult result = getLoadResult(id);
        Engine.setFrameConfig(result.getHandle(), issuerConfig);
    }
}
