/*
 * Moves a multi-step form back or forward between steps. The view model's pendingFields lists the
 * step numbers in order, and currentStep is one of them. Action 0 steps back. Any other action
 * steps forward, but only after every field of the current step passes validation, unless the form
 * is view-only. Both directions refresh the step's fields and the navigation buttons, and nothing
 * happens when there are fewer than two steps.
 */
package app.bribenix

import android.view.View
import `in`.soltazo.partnerconnect.rest.response.flexi_form.BribeNixField
import `in`.soltazo.partnerconnect.ui.fragments.dash.flex_form.BribeNixFragment

class BribeNixStepClickListener(
    val fragment: BribeNixFragment,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (this.clickAction) {
            // Go back to the previous step
            0 -> {
                val viewModel = this.fragment.viewModel
                val pendingFields = viewModel.pendingFields
                if (pendingFields.size > 1) {
                    // On the first step there is no earlier step to go to.
                    if (viewModel.currentStep == pendingFields[0].toInt()) {
                        return
                    }
                    val steps = viewModel.pendingFields
                    // Searches from the end for the current step; after previous(), nextIndex() is
                    // the index of the matched element. Example: steps [1, 2, 3] with current 2
                    // give index 1, so step 1 becomes current.
                    val listIterator = steps.listIterator(steps.size)
                    var stepIndex = -1
                    while (listIterator.hasPrevious()) {
                        if (listIterator.previous().toInt() == viewModel.currentStep) {
                            stepIndex = listIterator.nextIndex()
                            break
                        }
                    }
                    // If currentStep is not in the list, the step stays as it is.
                    if (stepIndex >= 0) {
                        viewModel.currentStep = viewModel.pendingFields[stepIndex - 1].toInt()
                        BribeNixFragment.refreshStepFields(fragment)
                        fragment.updateNavButtons()
                    }
                    return
                }
                return
            }

            // Go on to the next step; unless view-only, all fields of the current step must be valid
            else -> {
                var allValid = true
                val viewModel = this.fragment.viewModel
                val pendingFields = viewModel.pendingFields
                val size = pendingFields.size
                if (size > 1) {
                    val viewOnly = this.fragment.getArgs().formParams.isViewOnly
                    // On the last step there is no next step, so the click does nothing.
                    if (viewModel.currentStep == pendingFields[pendingFields.lastIndex].toInt()) {
                        return
                    }
                    val steps = viewModel.pendingFields
                    val listIterator = steps.listIterator(steps.size)
                    var stepIndex = -1
                    while (listIterator.hasPrevious()) {
                        if (listIterator.previous().toInt() == viewModel.currentStep) {
                            stepIndex = listIterator.nextIndex()
                            break
                        }
                    }
                    // In view-only mode validation is skipped, so the user can always move
                    // forward.
                    if (!viewOnly) {
                        val formCoreData = viewModel.formCore
                        if (formCoreData != null) {
                            val formFields = formCoreData.formFields
                            if (formFields != null) {
                                val stepFields = ArrayList<BribeNixField>()
                                // Only fields whose step equals currentStep are checked.
                                for (formField in formFields) {
                                    if (formField.step == viewModel.currentStep) {
                                        stepFields.add(formField)
                                    }
                                }
                                val iterator = stepFields.iterator()
                                // The loop stops at the first field whose isValid(true) is not
                                // true, so a null result also blocks the move. A step with no
                                // fields passes.
                                validation@ while (true) {
                                    if (iterator.hasNext()) {
                                        val stepField = iterator.next()
                                        val key = stepField.key
                                        val userInput = stepField.userInput
                                        if (true != stepField.isValid(true)) {
                                            allValid = false
                                            break
                                        }
                                    } else {
                                        allValid = true
                                        break@validation
                                    }
                                }
                                if (!allValid) {
                                    return
                                }
                            }
                        }
                    }
                    // Example: steps [1, 2, 3] with current 2 give index 1, so step 3 becomes
                    // current. If currentStep is absent, stepIndex stays -1 and the first step
                    // becomes current.
                    viewModel.currentStep = viewModel.pendingFields[stepIndex + 1].toInt()
                    BribeNixFragment.refreshStepFields(fragment)
                    fragment.updateNavButtons()
                    return

                }
                return
            }
        }
    }
}
