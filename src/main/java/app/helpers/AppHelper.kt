/*
 * Groups app-wide static helpers behind a class that cannot be instantiated; all of them are
 * reached through its companion object and exposed to Java as static methods. Most helpers start
 * from the application instance. Device and connectivity checks go through its system services.
 * The module-flag checks read client settings from a SettingsStore that getSettingsManager creates
 * on first use and caches on MyApplication. The dialog helpers either build Material alert dialogs
 * directly or pass arguments in a Bundle and a listener through a static field on the bottom-sheet
 * class before showing it on the activity's fragment manager.
 */
package app.helpers

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callback.QuantityListener
import `in`.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib
import app.cart.CartChangeListener
import util.SettingsStore
import app.sheets.CustomConfigBottomSheet
import app.sheets.CustomConfigBottomSheet2
import app.sheets.DialogActionListener
import app.sheets.ProductQtyDialog as VolumeQtyBottomSheet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import `in`.soltazo.partnerconnect.app.MyApplication
import `in`.soltazo.partnerconnect.db.PCDatabase
import `in`.soltazo.partnerconnect.db.modals.Cart
import `in`.soltazo.partnerconnect.models.DeviceDetails
import `in`.soltazo.partnerconnect.models.category.VolumeBasedQtyModel
import `in`.soltazo.partnerconnect.rest.response.product.ProductResponse
import `in`.soltazo.partnerconnect.sukisaathi.R

class AppHelper private constructor() {

    companion object {
        @JvmStatic
        val appInstance: MyApplication
            get(){
                return MyApplication.instance
            }

        @JvmStatic
        val database: PCDatabase
            get(){
                // Throws a NullPointerException if MyApplication.database has not been set yet.
                return MyApplication.database!!
            }

        @JvmStatic
        fun getSettingsManager(): SettingsStore? {
            // The store is created on the first call from the private npl_preference preferences
            // and kept in MyApplication.cachedState, so later calls return the cached instance.
            if (MyApplication.cachedState == null) {
                MyApplication.cachedState = SettingsStore(
                    appInstance.getSharedPreferences("npl_preference", Context.MODE_PRIVATE)
                )
            }
            return MyApplication.cachedState
        }

        @JvmStatic
        fun buildDeviceDetails(): String {
            val deviceDetails = DeviceDetails()
            // Any failure while reading the battery capacity is reported as -1 instead of a
            // percentage.
            val batteryPercent = try {
                val batteryManager =
                    appInstance.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            } catch (e: java.lang.Exception) {
                -1
            }
            deviceDetails.setBattery(batteryPercent)

            val installerPackageName =
                appInstance.packageManager.getInstallerPackageName(appInstance.packageName)
            // getInstallerPackageName gives null when no installer package is recorded, and that
            // case is reported as UNKNOWN.
            val source = installerPackageName ?: "UNKNOWN"
            deviceDetails.setInstaller(source)

            return deviceDetails.stringify()
        }

        @JvmStatic
        fun putNestedValue(key1: String, key2: String, value: String) {
            // The cache holds, for each key1, a map from key2 to value. The cast throws
            // ClassCastException if key1 maps to something that is not a HashMap. An existing
            // inner map is changed in place.
            val innerMap = MyApplication.cache[key1] as HashMap<String, String>?
            if(innerMap != null) {
                // If the inner map exists, update the value
                innerMap[key2] = value
                MyApplication.cache[key1] = innerMap
            } else {
                // If the inner map doesn't exist, create a new one and put it in the outer map
                val newInnerMap = HashMap<String, String>()
                newInnerMap[key2] = value
                MyApplication.cache[key1] = newInnerMap
            }
        }

        @JvmStatic
        fun isNetworkConnected(): Boolean {
            val connectivityManager =
                appInstance.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Android SDK version
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On Android M and later, only an active network with Wi-Fi or cellular transport
                // counts, so an Ethernet-only connection returns false.
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
                    networkCapabilities != null && (networkCapabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_WIFI
                    ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                } else {
                    false
                }
            } else {
                // If the device is running below Android M
                val activeNetwork = connectivityManager.activeNetworkInfo
                // A null active network info yields false, because null == true is false.
                activeNetwork?.isConnected == true
            }
        }

        @JvmStatic
        fun capitalize(text: String): String {
            // Only the first character changes: apple becomes Apple, while Apple and an empty
            // string come back unchanged.
            if (text.isEmpty()) {
                return ""
            }
            val firstChar = text[0]
            return if (Character.isUpperCase(firstChar)) {
                text
            } else Character.toUpperCase(firstChar) + text.substring(1)
        }

        @JvmStatic
        fun showVolumeQtyDialog(
            context: Context,
            volumeBasedQtyModel: VolumeBasedQtyModel,
            listener: CartChangeListener
        ) {
            val args = Bundle()
            args.putParcelable("cart", volumeBasedQtyModel)
            // The listener lives in a static field on the sheet class, so it must be set before
            // showing, and each call replaces the listener set by the previous one.
            VolumeQtyBottomSheet.qtyCallback = listener
            val dialog = VolumeQtyBottomSheet()
            dialog.arguments = args
            // The context must be an AppCompatActivity; any other context throws
            // ClassCastException here.
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                VolumeQtyBottomSheet.TAG
            )
        }

        @JvmStatic
        fun isProductInvoiceEnabled(): Boolean {

            // A missing settings store, client settings or flag counts as 0, so the module is on
            // only when the flag is exactly 1.
            val productInvoiceModule = getSettingsManager()?.clientSettings?.productInvoiceModule ?: 0

            return productInvoiceModule == 1
        }

        @JvmStatic
        fun isCouponPointsEnabled(): Boolean {

            // Same rule: only a flag of exactly 1 enables coupon points.
            val couponPointsModule = getSettingsManager()?.clientSettings?.couponPointsModule ?: 0

            return couponPointsModule == 1
        }

        @JvmStatic
        fun isCouponCashEnabled(): Boolean {

            // Same rule: only a flag of exactly 1 enables coupon cash.
            val couponCashModule = getSettingsManager()?.clientSettings?.couponCashModule ?: 0

            return couponCashModule == 1
        }

        @JvmStatic
        fun isInvoiceEnabled(): Boolean {
            // Coupon points or product invoice each switch invoicing on by themselves. Only when
            // both are off does the direct invoice flag decide. The coupon cash flag plays no part
            // here.
            return if (isCouponPointsEnabled() || isProductInvoiceEnabled()) {
                true
            } else {
                val directInvoiceModule =
                    getSettingsManager()?.clientSettings?.directInvoiceModule ?: 0

                directInvoiceModule == 1
            }
        }

        @JvmStatic
        fun showProductConfigDialog(
            context: Context,
            skuId: Long,
            cartDetails: Cart?,
            responseData: ArrayList<SkuConfigAttrib>,
            listener: QuantityListener?
        ) {
            val args = Bundle()
            // The sheet gets the configuration under config_response, the possibly null cart under
            // product_response and skuId under cart_id.
            args.putParcelableArrayList("config_response", responseData)
            args.putParcelable("product_response", cartDetails)
            args.putLong("cart_id", skuId)
            // Static listener, set before the sheet is created; passing null clears any listener
            // left by an earlier call.
            CustomConfigBottomSheet2.quantityListener = listener
            val dialog = CustomConfigBottomSheet2()
            dialog.arguments = args
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                CustomConfigBottomSheet2.TAG
            )
        }

        @JvmStatic
        fun showCartConfigDialog(
            context: Context,
            cartDetails: Cart,
            responseData: ArrayList<SkuConfigAttrib>,
            listener: QuantityListener?
        ) {
            // Uses the same bundle keys as showProductConfigDialog but without cart_id, and shows
            // CustomConfigBottomSheet instead.
            val args = Bundle()
            args.putParcelableArrayList("config_response", responseData)
            args.putParcelable("product_response", cartDetails)
            CustomConfigBottomSheet.quantityListener = listener
            val dialog = CustomConfigBottomSheet()
            dialog.arguments = args
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                CustomConfigBottomSheet.TAG
            )
        }

        @JvmStatic
        fun showSingleChoiceDialog(
            context: Context,
            title: String,
            arrays: Array<String >,
            listener: DialogInterface.OnClickListener,
        ) {
            // setItems closes the dialog once an item is tapped and passes that item's index to
            // listener. Back or an outside touch also cancels it.
            val dialog = MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setItems(arrays, listener)
                .setCancelable(true)
                .create()
            dialog.show()
        }

        @JvmStatic
        fun showChoiceDialogWithSelection(
            context: Context,
            title: String,
            arrays: Array<String>,
            selectedId: Int,
            listener: DialogActionListener,
        ) {

            // selectedId is the index checked in advance, with -1 meaning none. The listener gets
            // the index of each new choice, and the dialog stays open after a choice.
            val dialog = MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                .setTitle(title)
                .setSingleChoiceItems(arrays, selectedId, listener)
                .setCancelable(true)
                .create()
            dialog.show()
        }

        @JvmStatic
        fun showAlertDialog(
            context: Context,
            message: String?,
            positiveLabel: String,
            negativeLabel: String?,
            listener: DialogInterface.OnClickListener?,
            negativeListener: DialogInterface.OnClickListener?
        ) {
            // The dialog is not cancelable, so it closes only through its buttons. A null listener
            // leaves that button simply closing the dialog.
            val dialog = MaterialAlertDialogBuilder(context, R.style.DialogTheme)
                .setMessage(message)
                .setPositiveButton(positiveLabel, listener)
                .setNegativeButton(negativeLabel, negativeListener)
                .setCancelable(false)
                .create()
            dialog.show()
        }
    }
}
