/*
 * Receives results for a BribeNixFragment through a single two-argument callback, and invoke casts
 * both arguments according to the action code. Activity results start the image path. A successful
 * camera capture is sent to the cropper. A crop result resolves the image file, stores its name
 * and type on the fragment, and requests a pre-signed upload URL. Fragment results from nested
 * forms update the matching form field, then rebuild the form and its navigation buttons.
 */
package app.bribenix

import app.util.AppUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import file.resolve.FileUtils

import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.soltazo.partnerconnect.rest.FileUploadService
import `in`.soltazo.partnerconnect.rest.request.ImageUploadRequest
import `in`.soltazo.partnerconnect.rest.response.flexi_form.FormCoreData
import `in`.soltazo.partnerconnect.sukisaathi.R
import `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment
import java.net.URLConnection
import java.util.Collections

/**
 * Actions 0 and 1 handle camera and crop results, 2 and above handle results of nested forms.
 */
class BribeNixResultCallback(
    val fragment: BribeNixFragment,
    val action: Int
) : Function2<Any?, Any?, kotlin.Unit> {

    fun handleActivityResult(intent: Intent?, resultCode: Int) {
        // A non-zero action takes the crop path. There a null intent is the only failure case, and
        // it shows the crop-failed toast.
        if (this.action != 0) {
            if (intent != null) {
                val resultUri = intent.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                val context = fragment.context
                if (context != null) {
                    // The camera's file is used first; otherwise the file is resolved from the
                    // fragment's imageUri.
                    var file = fragment.cameraFile
                    if (file == null) {
                        file = FileUtils.getFileFromUri(context, fragment.imageUri)
                    }
                    val fileName = file?.name as String
                    fragment.partnerIdValue = fileName

                    // The type comes from URLConnection's guess for the file name, falling back to
                    // the raw extension. Example: photo.jpg gives image/jpeg, stored as jpeg; an
                    // unknown scan.heic gives heic; a name with no dot and no known type gives an
                    // empty string.
                    val contentType: String = URLConnection.guessContentTypeFromName(fileName)
                        ?: fileName.substringAfterLast('.', "")
                    fragment.secondaryValue = contentType.replace("image/", "")

                    val imageUploadRequest = ImageUploadRequest()
                    imageUploadRequest.file = file
                    // The upload name is the text before the first dot, so photo.crop.jpg gives
                    // photo.
                    imageUploadRequest.fileName = fragment.partnerIdValue.split(".")[0]
                    imageUploadRequest.fileType = fragment.secondaryValue
                    fragment.context?.let {
                        FileUploadService.INSTANCE.getPreSignedURL(
                            it, imageUploadRequest, ResponseHandler(fragment, 1)
                        )
                    }
                }
            } else {
                AppUtils.showToast(fragment.getString(R.string.failed_to_crop_image))
            }
        } else {
            // On a successful capture, the source and output URIs of the crop point to the same
            // camera file. A failed capture or a missing camera file shows the capture-failed
            // toast.
            if (resultCode == Activity.RESULT_OK &&
                fragment.cameraFile != null
            ) {
                val sourceUri = Uri.fromFile(fragment.cameraFile)
                val outputUri = Uri.fromFile(fragment.cameraFile)
                BribeNixFragment.startImageCrop(fragment, sourceUri, outputUri)
                return
            }
            AppUtils.showToast(fragment.getString(R.string.failed_to_capture_image))
        }
    }

    fun handleFragmentResult(requestKey: String, bundle: Bundle) {
        when (this.action) {
            // The field is found by fieldId, and within its value set the entry whose comparator
            // equals the identifier. The received object is appended to that entry's available
            // values and then selected. A fieldId of 0 or less, or an empty value, ignores the
            // result.
            2 -> {
                val string = bundle.getString("flex_form_listener_action")
                if (string == "customDropDown") {
                    val fieldId = bundle.getInt("flex_form_listener_field_id")
                    val identifier = bundle.getLong("flex_form_listener_identifier")
                    val str = bundle.getString("flex_form_listener_value")
                    if (fieldId > 0 && AppUtils.isNotNullOrEmpty(str)) {
                        val formViewModel = fragment.viewModel
                        val formCore = formViewModel.formCore
                        if (formCore != null) {
                            val field = formCore.formFields.firstOrNull {
                                it.fieldId == fieldId
                            }
                            if (field != null) {
                                field.validations?.valueSet?.firstOrNull {
                                    it.comparator == identifier
                                }?.let { valueSet ->
                                    val jo = Gson().fromJson(str, JsonObject::class.java)

                                    // New entries get the next id after the highest existing one
                                    var maxId = 0L
                                    // Values without an id count as 0, and any failure while
                                    // reading ids leaves maxId at 0. Example: ids 3 and 7 give a
                                    // new id of 8, and an empty list gives 1.
                                    try {
                                        if (valueSet.getAvailableValues().isNotEmpty()) {
                                            maxId = Collections.max(valueSet.getAvailableValues().map {
                                                if (it.has("id")) {
                                                    it.get("id").asLong
                                                } else {
                                                    0L
                                                }
                                            })
                                        }
                                    } catch (ignored: java.lang.Exception) {

                                    }
                                    val newId = maxId + 1L

                                    jo.addProperty("id", newId)
                                    valueSet.getAvailableValues().add(jo)
                                    val displayText = AppUtils.getJsonString(jo, "displayText")
                                    // The new value's displayText, or an empty string when it has
                                    // none, becomes the field's input, and its id becomes the
                                    // selected id.
                                    field.userInput = displayText ?: ""
                                    field.userInputId = newId
                                }
                            }
                            // The form is rebuilt whenever form data exists, even if no matching
                            // field or value set was found.
                            fragment.populateForm(false)
                            fragment.updateNavButtons()
                            return
                        }
                    }
                }
            }

            else -> {
                // Other actions handle sub-form results. The records are read as a parcelable list
                // of FormCoreData, and a missing list counts as empty.
                if (bundle.getString("flex_form_listener_action") == "subForm") {
                    val fieldId = bundle.getInt("flex_form_listener_field_id")
                    val records =
                        bundle.getParcelableArrayList<FormCoreData>("flex_form_listener_value")
                            ?: ArrayList<FormCoreData>()
                    Gson().toJson(records)
                    if (fieldId > 0) {
                        val formViewModel = fragment.viewModel
                        val formCore = formViewModel.formCore
                        if (formCore != null) {
                            val field = formCore.formFields.firstOrNull {
                                it.fieldId == fieldId
                            }
                            field?.let {
                                val strings = ArrayList<String?>()
                                records.forEach { record ->
                                    record.formFields.firstOrNull { it.useAsPreview == true }?.let {
                                        strings.add(
                                            it.userInput
                                        )
                                    }
                                }
                                // Each record adds the input of its first preview field, and
                                // records without one add nothing. Example: previews "A" and "B"
                                // give "A&and;B". A null input is written as "null".
                                field.userInput = strings.joinToString("&and;")
                                // With no records, the input becomes an empty string and the
                                // field's form list becomes empty.
                                field.userInputForms = records
                            }
                            fragment.populateForm(false)
                            fragment.updateNavButtons()
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Activity results pass the result code first and the intent second; fragment results pass the
     * request key and then the bundle. Arguments that do not match the action fail the cast.
     */
    override fun invoke(first: Any?, second: Any?) {
        when (this.action) {
            0 -> handleActivityResult(
                second as Intent?,
                (first as Number).toInt()
            )
            1 -> handleActivityResult(
                second as Intent?,
                (first as Number).toInt()
            )
            2 -> handleFragmentResult(
                first as String,
                second as Bundle
            )
            else -> handleFragmentResult(
                first as String,
                second as Bundle
            )
        }
    }
}
