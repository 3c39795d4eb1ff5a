package `in`.soltazo.partnerconnect.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.attrib.CustomAttribBinding
import app.callbacks3.BaseActivity
import app.callbacks3.CouponHandler
import app.callbacks3.ScannerClickListener
import app.callbacks3.ScannerDialogListener
import com.google.zxing.Result
import `in`.soltazo.partnerconnect.sukisaathi.R
import me.dm7.barcodescanner.zxing.ZXingScannerView

/**
 * Scans a coupon's QR or bar code. A read code goes back to the caller as RESULT_OK with the code
 * in the "coupon" extra; the code can also be typed in through the enter-code dialog.
 */
class ScannerActivity : BaseActivity(), ZXingScannerView.ResultHandler {

    lateinit var binding: CustomAttribBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = CustomAttribBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(ScannerClickListener(this, 0))
        binding.enterCodeButton.setOnClickListener(ScannerClickListener(this, 1))
        binding.closeButton.setOnClickListener(ScannerClickListener(this, 2))
    }

    override fun onResume() {
        super.onResume()
        binding.scannerView.setResultHandler(this)
        binding.scannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        binding.scannerView.stopCamera()
    }

    override fun handleResult(result: Result?) {
        val code = result?.text
        if (code.isNullOrBlank()) {
            // Nothing readable: scan again, or leave the screen.
            AlertDialog.Builder(this)
                .setMessage(R.string.no_coupons_found)
                .setCancelable(false)
                .setPositiveButton(R.string.okay, ScannerDialogListener(this, 0))
                .setNegativeButton(R.string.cancel, ScannerDialogListener(this, 1))
                .show()
            return
        }
        CouponHandler(this).submitCoupon(code, true)
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
