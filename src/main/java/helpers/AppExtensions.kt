package helpers

import app.helpers.AppHelper
import app.helpers.MultiRoleAdapter
import `in`.soltazo.partnerconnect.app.MyApplication
import util.SettingsStore

/**
 * The app's settings store (saved user, client settings), or null before it exists.
 */
fun MyApplication.getSettingsManager(): SettingsStore? = AppHelper.getSettingsManager()

/**
 * Whether this text is a "latitude,longitude" pair of numbers.
 */
fun String?.isValidCoordinates(): Boolean = MultiRoleAdapter.isValidCoordinates(this)
