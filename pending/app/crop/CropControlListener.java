/*
 * Handles clicks on crop-screen controls, with index choosing the action. Index 0 applies or flips
 * an aspect ratio, 1 rotates the image back to zero degrees, 2 rotates it by 90 degrees, and any
 * other index switches the active widget. Rotations pivot on the crop rectangle's center and
 * update the rotation label through the image view's listener. After a ratio change or a rotation,
 * the image is re-fitted to the crop bounds.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.cropview.CropImageView;
import app.cropview.ScaleListener;

import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.widget.AspectRatioTextView;

import java.util.Iterator;
import java.util.Locale;

public final class CropControlListener implements android.view.View.OnClickListener
{
    public final int index;
    public final UCropActivity activity;

    public CropControlListener(UCropActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        Bitmap.CompressFormat compressFormat;
        int index = this.index;
        UCropActivity activity = this.activity;
        switch (index)
        {
        case 0:
            CropImageView cropImageView = activity.mGestureCropImageView;
            // The clicked view must be a ViewGroup whose first child is the AspectRatioTextView.
            AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) ((ViewGroup) view).getChildAt(0);
            if (view.isSelected())
            {
                // Selecting the same ratio again flips it between portrait and landscape
                if (aspectRatioTextView.mAspectRatio != 0.0F)
                {
                    // A ratio of 0 is not flipped; only its title is refreshed. Example: 16:9
                    // becomes X=9, Y=16, with a ratio of 9/16 = 0.5625.
                    float aspectRatioX = aspectRatioTextView.mAspectRatioX;
                    float aspectRatioY = aspectRatioTextView.mAspectRatioY;
                    aspectRatioTextView.mAspectRatioX = aspectRatioY;
                    aspectRatioTextView.mAspectRatioY = aspectRatioX;
                    aspectRatioTextView.mAspectRatio = aspectRatioY / aspectRatioX;
                }
                aspectRatioTextView.setTitle();
            }
            cropImageView.setTargetAspectRatio(aspectRatioTextView.mAspectRatio);
            activity.mGestureCropImageView.setImageToWrapCropBounds(true);
            // Only a newly chosen tab changes the selection: the clicked group is selected and
            // every other group is cleared.
            if (!view.isSelected())
            {
                Iterator it = activity.mCropAspectRatioViews.iterator();
                while (it.hasNext())
                {
                    ViewGroup viewGroup = (ViewGroup) it.next();
                    viewGroup.setSelected(viewGroup == view);
                }
                break;
            }
            break;
        case 1:
        {
            GestureCropImageView gestureCropImageView = activity.mGestureCropImageView;
            // Negating the current angle rotates by the opposite amount, which brings the image
            // back to 0 degrees.
            float angle = -gestureCropImageView.getCurrentAngle();
            RectF cropRect = gestureCropImageView.mCropRect;
            float centerX = cropRect.centerX();
            float centerY = cropRect.centerY();
            if (angle != 0.0F)
            {
                Matrix matrix = gestureCropImageView.mCurrentImageMatrix;
                matrix.postRotate(angle, centerX, centerY);
                gestureCropImageView.setImageMatrix(matrix);
                ScaleListener listener = gestureCropImageView.mTransformImageListener;
                // The listener is cast to ScaleTextUpdater, so any other listener type would fail
                // the cast here.
                if (listener != null)
                {
                    float[] matrixValues = gestureCropImageView.mMatrixValues;
                    matrix.getValues(matrixValues);
                    // Reads the matrix's skew and scale entries. After a 90 degree turn from
                    // identity they are -1 and 0, so atan2 gives -90 degrees and the label shows
                    // about 90.0°.
                    double skew = matrixValues[1];
                    matrix.getValues(matrixValues);
                    // Current rotation of the image matrix, converted from radians to degrees
                    float rotation = (float) -(Math.atan2(skew, matrixValues[0]) * 57.29577951308232);
                    TextView angleTextView = ((ScaleTextUpdater) listener).activity.mTextViewRotateAngle;
                    if (angleTextView != null)
                    {
                        // Locale.getDefault makes the decimal separator follow the device setting.
                        angleTextView.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(rotation)));
                    }
                }
            }
            activity.mGestureCropImageView.setImageToWrapCropBounds(true);
            break;
        }
        case 2:
        {
            GestureCropImageView gestureCropImageView = activity.mGestureCropImageView;
            // Each click adds a further 90 degrees around the crop center, on top of the current
            // rotation.
            float angle = 90;
            RectF cropRect = gestureCropImageView.mCropRect;
            float centerX = cropRect.centerX();
            float centerY = cropRect.centerY();
            if (angle != 0.0F)
            {
                Matrix matrix = gestureCropImageView.mCurrentImageMatrix;
                matrix.postRotate(angle, centerX, centerY);
                gestureCropImageView.setImageMatrix(matrix);
                ScaleListener listener = gestureCropImageView.mTransformImageListener;
                if (listener != null)
                {
                    float[] matrixValues = gestureCropImageView.mMatrixValues;
                    matrix.getValues(matrixValues);
                    double skew = matrixValues[1];
                    matrix.getValues(matrixValues);
                    // Current rotation of the image matrix, converted from radians to degrees
                    float rotation = (float) -(Math.atan2(skew, matrixValues[0]) * 57.29577951308232);
                    TextView angleTextView = ((ScaleTextUpdater) listener).activity.mTextViewRotateAngle;
                    if (angleTextView != null)
                    {
                        angleTextView.setText(String.format(Locale.getDefault(), "%.1f\u00b0", Float.valueOf(rotation)));
                    }
                }
            }
            activity.mGestureCropImageView.setImageToWrapCropBounds(true);
            break;
        }
        default:
            // Clicking the widget that is already selected does nothing; otherwise the view's id
            // picks the new widget state.
            if (!view.isSelected())
            {
                int id = view.getId();
                compressFormat = UCropActivity.DEFAULT_COMPRESS_FORMAT;
                activity.setWidgetState(id);
            }
            break;
        }
    }
}
