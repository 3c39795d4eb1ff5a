/*
 * Handles activity results for an order detail fragment's invoice photo in two passes that share
 * the fragment's invoiceFile. The camera pass launches a crop screen on the host BaseActivity.
 * Before launching, it registers a fresh crop-pass handler there, so the crop result returns to
 * that handler. The crop pass resolves the file and records its name and type on the fragment. It
 * then asks FileUploadService for a presigned upload URL, with the reply going to an
 * OrderDetailCallback.
 */
package app.order

import app.util.AppUtils
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import file.resolve.FileUtils

import `in`.soltazo.partnerconnect.rest.FileUploadService
import `in`.soltazo.partnerconnect.rest.request.ImageUploadRequest
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment

import java.io.File
import java.net.URLConnection

import com.yalantis.ucrop.UCrop

import app.callbacks3.BaseActivity

// Mode 0 handles the camera result and opens the crop screen; any other mode handles
// the crop result and uploads the image.
class ImageResultHandler(
    fragment: OrderDetailFragment,
    mode: Int
) : (Int, Intent?) -> Unit {
    private val mode: Int

    private val fragment: OrderDetailFragment

    init {
        this.fragment = fragment
        this.mode = mode
    }

    /**
     * Lets the handler serve as the activity's (Int, Intent?) -> Unit result callback; it only
     * swaps the argument order into handleResult.
     */
    override operator fun invoke(resultCode: Int, data: Intent?) {
        handleResult(data, resultCode)
    }

    fun handleResult(intent: Intent?, resultCode: Int) {
        var launched: Unit?
        when (this.mode) {
            0 -> {
                // Cropping needs both a result of -1 (Android's RESULT_OK) and a non-null
                // invoiceFile; any other case falls through to the capture-failure toast.
                if (resultCode == -1) {
                    val file = fragment.invoiceFile
                    if (file != null) {
                        val sourceUri = Uri.fromFile(file)
                        // Source and destination are the same file, so the cropped image replaces
                        // the captured one in place.
                        val destinationUri = Uri.fromFile(fragment.invoiceFile)
                        val context = fragment.getContext()
                        if (context != null) {
                            val bundle = Bundle()
                            // This option key turns on uCrop's free-style crop box; the bundle is
                            // merged into the options' own bundle.
                            bundle.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true)
                            val uCropBuilder = UCrop.of(sourceUri, destinationUri)
                            uCropBuilder.withOptions(UCrop.Options().apply { optionBundle.putAll(bundle) })
                            // The cropped result is capped at 1200 by 1200 pixels.
                            uCropBuilder.withMaxResultSize(1200, 1200)
                            val uCropIntent = uCropBuilder.getIntent(context)
                            val hostContext = fragment.getContext()
                            // The result callback must be set before launch so the crop result
                            // reaches a handler in the crop mode; a host that is not a
                            // BaseActivity gets no launch and a toast instead.
                            if (hostContext !is BaseActivity) {
                                launched = null
                            } else {
                                hostContext.locationCallback = ImageResultHandler(fragment, 1)
                                hostContext.intentLauncher.launch(uCropIntent)
                                launched = Unit
                            }
                            if (launched == null) {
                                AppUtils.showToast("Activity reference not found...")
                                return
                            }
                            return
                        }
                        // Without a context, the branch returns with no toast.
                        return
                    }
                }
                AppUtils.showToast(fragment.getString(R.string.failed_to_capture_image))
                return
            }
            else -> {
                if (intent != null) {
                    val parcelableExtra =
                        intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                    val defaultIndex = OrderDetailFragment.DEFAULT_INDEX
                    val context = fragment.getContext()
                    var resolveFile: File?
                    if (context != null) {
                        val capturedFile = fragment.invoiceFile
                        // The captured invoiceFile wins; invoicePdfUri is resolved to a file only
                        // when invoiceFile is null.
                        resolveFile = if (capturedFile == null) {
                            FileUtils.getFileFromUri(context, fragment.invoicePdfUri)
                        } else {
                            capturedFile
                        }
                        val fileName = resolveFile?.getName() as String
                        fragment.billNo = fileName
                        // For example, "bill.jpg" gives "image/jpeg", stored as "jpeg". An unknown
                        // type falls back to the extension, so "scan.xyz" gives "xyz". A name with
                        // no dot gives an empty type.
                        val guessContentTypeFromName = URLConnection.guessContentTypeFromName(fileName)
                            ?: fileName.substringAfterLast('.', "")
                        // Only the "image/" prefix is removed, so a type such as "application/pdf"
                        // is kept whole.
                        fragment.orderStatus = guessContentTypeFromName.replace("image/", "")
                        val imageUploadRequest = ImageUploadRequest()
                        imageUploadRequest.setFile(resolveFile)
                        imageUploadRequest.setFileName(fragment.billNo)
                        // The request reads name and type back from billNo and orderStatus, which
                        // were just set above.
                        imageUploadRequest.setFileType(fragment.orderStatus)
                        val uploadContext = fragment.getContext()
                        if (uploadContext != null) {
                            // The upload request is sent only while the fragment still has a
                            // context; otherwise nothing happens.
                            FileUploadService.INSTANCE.getPreSignedURL(
                                uploadContext,
                                imageUploadRequest,
                                OrderDetailCallback(
                                    fragment,
                                    0
                                )
                            )
                            return
                        }
                        return
                    }
                    return
                }
                // A null intent from the crop screen is reported as a crop failure.
                AppUtils.showToast(fragment.getString(R.string.failed_to_crop_image))
                return
            }
        }
    }
}
