// Stand-in for the phone's camera (a device; Robolectric's has no lens): the preview frames it would deliver.
package standin;

import android.hardware.Camera;
import android.os.Build;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * What is held in front of the lens is a printed QR code of a text (at the start, the system
 * property partnerconnect.camera; none when unset). While a scanner view shows the camera, each
 * time its preview is laid out, and each time something else is held up, the view gets one preview
 * frame as the camera delivers it: an NV21 image of the view's size, white, with the code drawn by
 * ZXing's QR writer in its middle. The view decodes the frame with ZXing. On a real device (not
 * Robolectric) the stand-in does nothing and the device's own camera answers.
 */
public final class CameraStandIn {

    private static String held = System.getProperty("partnerconnect.camera");
    private static ZXingScannerView scanner;
    private static final View.OnLayoutChangeListener LAID_OUT = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (view == scanner) {
            deliverSoon(scanner);
        }
    };

    private CameraStandIn() {
    }

    /** Holds a printed QR code of text in front of the lens (null: nothing). */
    public static void hold(String text) {
        held = text;
        if (scanner != null) {
            deliverSoon(scanner);
        }
    }

    /** The scanner view is about to start the camera. */
    public static void attach(ZXingScannerView view) {
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            return;
        }
        installBackCamera();
        scanner = view;
        view.addOnLayoutChangeListener(LAID_OUT);
    }

    /** The scanner view has stopped the camera. */
    public static void detach(ZXingScannerView view) {
        view.removeOnLayoutChangeListener(LAID_OUT);
        if (scanner == view) {
            scanner = null;
        }
    }

    private static void deliverSoon(ZXingScannerView view) {
        view.post(() -> {
            if (view == scanner && held != null && view.getChildCount() > 0 && view.getWidth() > 0 && view.getHeight() > 0) {
                deliver(view, held);
            }
        });
    }

    private static void deliver(ZXingScannerView view, String text) {
        int width = view.getWidth();
        int height = view.getHeight();
        int side = Math.min(width, height) / 3;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException | IllegalArgumentException e) {
            return;
        }
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, 0, width * height, (byte) 0xF0);
        // Chroma planes at neutral grey.
        Arrays.fill(frame, width * height, frame.length, (byte) 0x80);
        int left = (width - code.getWidth()) / 2;
        int top = (height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * width + left + x] = 0x10;
                }
            }
        }
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(width, height);
        camera.setParameters(parameters);
        view.onPreviewFrame(frame, camera);
    }

    /**
     * Robolectric's device lists no camera: the stand-in's is one back camera mounted upright (no
     * preview rotation), added to Robolectric's camera list.
     */
    private static void installBackCamera() {
        if (Camera.getNumberOfCameras() > 0) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        try {
            Class.forName("org.robolectric.shadows.ShadowCamera")
                    .getMethod("addCameraInfo", int.class, Camera.CameraInfo.class)
                    .invoke(null, 0, info);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No camera list to add the stand-in's camera to", e);
        }
    }
}
