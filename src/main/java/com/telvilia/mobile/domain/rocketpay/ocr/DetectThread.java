/*
 * Worker thread that takes preview frames one at a time, checks whether a card's detected edges
 * sit inside a fixed guide frame, and on a match asks the BankCardScanner engine to read the card,
 * reporting through DetectThreadListener on this thread. Frames arrive through offerFrame, which
 * also records the size used for the next computation, and stopThread ends the loop with a
 * one-byte sentinel frame. Any exception, including interruption while waiting, ends the thread
 * after a debug log.
 */
package com.telvilia.mobile.domain.rocketpay.ocr;

import com.telvilia.mobile.foundation.util.L;
import com.pelrofen.ccrengine.BankCardScanner;

import java.util.concurrent.ArrayBlockingQueue;

import static java.lang.Math.abs;

public class DetectThread extends Thread {
    private static final String LOG_TAG = DetectThread.class.getSimpleName();

    /**
     * Back-to-back stable frames, reset to 0 on any unstable one.
     */
    int consecutiveHits = 0;
    int previewWidth;
    int previewHeight;
    DetectThreadListener listener;

    public interface DetectThreadListener {
        void onCardRecognized(BankCardScanner.Result result, byte[] srcData, int width, int height);
        void onNoCardFound();
        void onCameraError();
    }

    /**
     * Capacity one: add throws IllegalStateException while an earlier frame is still waiting, and
     * stopThread uses the same path, so a frame must be taken before the next is offered.
     */
    ArrayBlockingQueue<byte[]> frameQueue = new ArrayBlockingQueue<>(1);

    public void offerFrame(byte[] data, int width, int height) {
        frameQueue.add(data);
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * Checks four detected corners against the expected rectangle, 120 px on both axes:
     * corners[6,7] against (corner0x, corner0y), [0,1] against (corner1x, corner0y), [2,3] against
     * (corner1x, corner1y), [4,5] against (corner0x, corner1y). Three or more matches make a hit;
     * with a threshold of one hit, a single good frame returns true.
     */
    public boolean isStableDetection(int corner0x, int corner0y, int corner1x, int corner1y, int[] corners) {
        final int MARGIN = 120;
        int sameCount = 0;

        if (abs(corner0x - corners[6]) < MARGIN && abs(corner0y - corners[7]) < MARGIN) {
            sameCount++;
        }

        if (abs(corner1x - corners[0]) < MARGIN && abs(corner0y - corners[1]) < MARGIN) {
            sameCount++;
        }

        if (abs(corner1x - corners[2]) < MARGIN && abs(corner1y - corners[3]) < MARGIN) {
            sameCount++;
        }

        if (abs(corner0x - corners[4]) < MARGIN && abs(corner1y - corners[5]) < MARGIN) {
            sameCount++;
        }

        if (sameCount > 2) {
            consecutiveHits++;
        } else {
            consecutiveHits = 0;
        }

        return consecutiveHits >= 1;
    }

    public void setListener(DetectThreadListener inListener) {
        listener = inListener;
    }

    public void stopThread() {
        offerFrame(new byte[]{0}, -1, -1);
    }

    @Override
    public void run() {
        try {
            while (true) {
                byte[] data = frameQueue.take();
                // Real frames are longer than one byte, so only the stopThread sentinel stops
                // here.
                if (data.length == 1) {
                    break;
                }

                // Guide frame for a 1920x1080 preview: margin 67.5, height 1012.5, frameHeight
                // 945, left (1920 - 584.01) / 2 = 667.995, giving corners (667, 67) and (1252,
                // 1012).
                float margin = 0.0625f * previewHeight;
                float height = previewHeight - margin;
                float frameHeight = height - margin;
                float left = (previewWidth - frameHeight * 0.618f) / 2.0f;
                int corner0x = (int) left;
                int corner0y = (int) (previewHeight - height);
                int corner1x = (int) (previewWidth - left);
                int corner1y = (int) (previewHeight - margin);
                int[] corners = new int[8], invertArray = new int[8];
                BankCardScanner.PelroFenIsImageShaken(data, previewWidth, previewHeight, corner0x, corner0y, corner1x, corner1y);
                int detectResult = BankCardScanner.PelroFenDetectEdge(data, previewWidth, previewHeight, corner0x, corner0y, corner1x, corner1y, corners);
                // rotate the detected corners by 90 degrees
                for (int i = 0; i < 4; i++) {
                    // (x, y) becomes (previewHeight - y, x), so with previewHeight 1080 a corner
                    // at (700, 100) becomes (980, 700).
                    invertArray[2 * i] = previewHeight - corners[2 * i + 1];
                    invertArray[2 * i + 1] = corners[2 * i];
                }
                // The expected rectangle is passed in rotated coordinates: margin and height bound
                // x, corner0x and corner1x bound y, which in the 1920x1080 case is x 67 to 1012
                // and y 667 to 1252.
                if (detectResult > 0 && isStableDetection((int) margin, corner0x, (int) height, corner1x, invertArray)) {
                    BankCardScanner.Result recResult = new BankCardScanner.Result();
                    // Recognition runs only on a stable frame; a positive return counts as success
                    // and the raw frame goes to the listener with the result.
                    if (BankCardScanner.PelroFenRecognizeFromPreview(data, previewWidth, previewHeight, recResult) > 0) {
                        if(DetectThreadListener.class.isInstance(listener)) {
                            listener.onCardRecognized(recResult, data, previewWidth, previewHeight);
                        }
                    } else {
                        if(DetectThreadListener.class.isInstance(listener)) {
                            listener.onNoCardFound();
                        }
                    }
                } else {
                    if(DetectThreadListener.class.isInstance(listener)) {
                        listener.onNoCardFound();
                    }
                }
            }
        } catch (Exception e) {
            L.d(LOG_TAG, e.getMessage());
        }
    }
}
