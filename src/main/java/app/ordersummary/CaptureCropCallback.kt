/*
 * Result handler for the order summary's bill photo. Kind 0 receives the camera result and
 * launches a crop of the captured file. Kind 1 receives the crop result and starts the upload.
 * Before launching the crop, kind 0 installs a new kind 1 handler on the hosting BaseActivity, so
 * the same launcher delivers the crop result back here. Kind 1 works out the file name and type,
 * fills an ImageUploadRequest and asks FileUploadService for a pre-signed URL, with
 * OrderSummaryResponseCallback kind 0 handling the reply.
 */
package app.ordersummary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.callbacks3.BaseActivity
import app.util.AppUtils
import com.yalantis.ucrop.UCrop
import `in`.soltazo.partnerconnect.rest.FileUploadService
import `in`.soltazo.partnerconnect.rest.request.ImageUploadRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.order_summary.OrderSummaryFragment
import java.net.URLConnection
import file.resolve.FileUtils

class CaptureCropCallback(private val fragment: OrderSummaryFragment, private val kind: Int) :
    (Int, Intent?) -> Unit {

    override fun invoke(p1: Int, intent: Intent?) {
        handleResult(intent, p1)
    }

    fun handleResult(intent: Intent?, resultCode: Int) {
        when (kind) {
            0 -> {
                if (resultCode == Activity.RESULT_OK && fragment.imageFile != null) {
                    val sourceUri = Uri.fromFile(fragment.imageFile)
                    // Source and destination are the same file, so the crop overwrites the
                    // captured photo in place.
                    val destinationUri = Uri.fromFile(fragment.imageFile)
                    fragment.context?.let { context ->
                        val options = UCrop.Options().apply {
                            setFreeStyleCropEnabled(true)
                        }
                        val cropIntent = UCrop.of(sourceUri, destinationUri)
                            .withOptions(options)
                            .withMaxResultSize(1200, 1200)
                            .getIntent(context)

                        val baseActivity = fragment.context as? BaseActivity

                        // Must be set before launch so that the crop result reaches the kind 1
                        // branch instead of this one.
                        baseActivity?.locationCallback = CaptureCropCallback(fragment, 1)

                        // launch returns Unit, so the toast shows only when the context is not a
                        // BaseActivity or its launcher is null.
                        baseActivity?.intentLauncher?.launch(cropIntent)
                            ?: AppUtils.showToast("Activity reference not found...")
                    }
                } else {
                    AppUtils.showToast(fragment.getString(R.string.failed_to_capture_image))
                }
            }

            else -> {
                if (intent != null) {
                    val resultUri = intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)

                    val imageUri = OrderSummaryFragment.DEFAULT_INDEX

                    fragment.context?.let { context ->
                        val imageFile = fragment.imageFile ?: FileUtils.getFileFromUri(context, fragment.imageUri)

                        fragment.run {
                            billNumber = imageFile?.name as String
                            // The type is the guessed MIME type with "image/" removed, or the
                            // extension when no type is known; for example "bill.png" usually
                            // guesses "image/png" and yields "png".
                            billDate =
                                (URLConnection.guessContentTypeFromName(billNumber)
                                    ?: billNumber.substringAfterLast('.', "")).replace("image/", "")

                            val pushRequest = ImageUploadRequest()
                            pushRequest.file = imageFile
                            pushRequest.fileName = billNumber
                            pushRequest.fileType = billDate

                            fragment.context?.let { context ->
                                FileUploadService.INSTANCE.getPreSignedURL(context, pushRequest, OrderSummaryResponseCallback(fragment, 0))
                            }
                        }
                    }
                }
                else {
                    AppUtils.showToast(fragment.getString(R.string.failed_to_crop_image))
                }
            }
        }
    }
}
