package in.soltazo.partnerconnect;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.shadows.ShadowCamera;

import java.util.Arrays;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Test-side stand-in for the phone's camera (a device): a back camera for ZXingScannerView to
 * open, and the preview frames it would deliver while a printed QR code is held in front of it.
 * The code is drawn by ZXing's own QR writer; ZXingScannerView decodes the frame with ZXing.
 */
final class CameraFeeder {

    private CameraFeeder() {
    }

    /** The device has one back camera, mounted upright (no preview rotation). */
    static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 0;
        ShadowCamera.addCameraInfo(0, info);
    }

    /**
     * Delivers one preview frame as the camera does: an NV21 image of the scanner view's size,
     * white, with the QR code of text in its middle.
     */
    static void show(ZXingScannerView scanner, String text) throws WriterException {
        int width = scanner.getWidth();
        int height = scanner.getHeight();
        int side = Math.min(width, height) / 3;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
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
        scanner.onPreviewFrame(frame, camera);
    }
}
