package in.soltazo.partnerconnect;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import me.dm7.barcodescanner.core.CameraPreview;

/**
 * Test-side stand-in for the phone's camera (a device), as a Robolectric shadow of Camera: one
 * back camera, mounted upright. In front of its lens is a printed QR code of a text (the start's
 * -Dpartnerconnect.camera, or hold() in a test). While the preview runs, a preview frame of it (NV21,
 * the preview's size, the code drawn by ZXing's QR writer in the middle) goes to the app's preview
 * callback when the preview starts and when a code is held up; show() brings a screen's preview up.
 * Use with @Config(shadows = DeviceCamera.class).
 */
@Implements(Camera.class)
public class DeviceCamera extends ShadowCamera {

    private static String held = System.getProperty("partnerconnect.camera");
    private static DeviceCamera previewing;

    /** Holds a printed QR code of text in front of the lens (null: nothing). */
    static void hold(String text) {
        held = text;
        frameSoon();
    }

    /**
     * The preview of the screen's camera starts once the camera's display surface is there, which
     * Robolectric's SurfaceView never reports: here it is there as soon as the screen shows.
     */
    static void show(Activity screen) {
        if (previewing == null && !screen.isFinishing()) {
            show(screen.getWindow().getDecorView());
        }
    }

    private static void show(View view) {
        if (view instanceof CameraPreview) {
            ((CameraPreview) view).showCameraPreview();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                show(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Implementation
    protected static Camera open(int id) {
        previewing = null;
        return ShadowCamera.open(id);
    }

    @Implementation
    protected static int getNumberOfCameras() {
        return 1;
    }

    @Implementation
    protected static void getCameraInfo(int id, Camera.CameraInfo info) {
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
    }

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        previewing = this;
        frameSoon();
    }

    @Override
    @Implementation
    protected void stopPreview() {
        super.stopPreview();
        if (previewing == this) {
            previewing = null;
        }
    }

    /** The camera delivers its frames on the main looper. */
    private static void frameSoon() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (previewing != null && held != null) {
                previewing.invokePreviewCallback(frame(held, previewing.getParameters().getPreviewSize()));
            }
        });
    }

    private static byte[] frame(String text, Camera.Size size) {
        int side = Math.min(size.width, size.height) / 3;
        BitMatrix code;
        try {
            code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, 0, size.width * size.height, (byte) 0xF0);
        // Chroma planes at neutral grey.
        Arrays.fill(frame, size.width * size.height, frame.length, (byte) 0x80);
        int left = (size.width - code.getWidth()) / 2;
        int top = (size.height - code.getHeight()) / 2;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    frame[(top + y) * size.width + left + x] = 0x10;
                }
            }
        }
        return frame;
    }
}
