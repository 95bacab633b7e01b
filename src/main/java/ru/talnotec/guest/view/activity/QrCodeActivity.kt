/*
 * Scans one code with the camera and returns its text as RESULT_OK with EXTRA_RESULT, or returns a
 * code typed into a manual input dialog instead. onResume starts the camera only if the permission
 * is held; if it is not, the activity shows a rationale or requests it directly.
 * isAwaitingCameraPermission stops the resume that follows the system prompt from asking again.
 * onRequestPermissionsResult clears that flag, then resumes the camera or finishes if permission
 * is refused.
 */
package ru.talnotec.guest.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import ru.talnotec.guest.databinding.ActQrCaptureBinding
import ru.talnotec.guest.taikazan.R
import ru.talnotec.guest.view.dialog.InputDialog
import ru.talnotec.util.allGranted
import ru.talnotec.util.hasAllPermissions
import ru.talnotec.util.requestPermissions
import ru.talnotec.util.setLayoutNoLimits
import ru.talnotec.util.setOnClick
import ru.talnotec.util.shouldShowPermissionRationale

class QrCodeActivity : BaseActivity(), BarcodeCallback, InputDialog.Callback {

    private lateinit var binding: ActQrCaptureBinding

    /**
     * Set only by the torch listener, so the button toggles from the torch's reported state.
     */
    private var isTorchOn = false

    /**
     * Without this flag, each resume while the permission prompt is pending would start another
     * request.
     */
    private var isAwaitingCameraPermission by createSavedStateProvider(false)

    private var disposable: Disposable = Disposables.disposed()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setLayoutNoLimits()

        binding = DataBindingUtil.setContentView(this, R.layout.act_qr_capture)
        // decodeSingle delivers at most one result to barcodeResult.
        binding.barcodeView.decodeSingle(this)
        binding.barcodeView.setStatusText("")
        binding.barcodeView.setTorchListener(object : DecoratedBarcodeView.TorchListener {
            override fun onTorchOff() {
                isTorchOn = false
            }

            override fun onTorchOn() {
                isTorchOn = true
            }
        })

        binding.backButton.setOnClick { finish() }
        binding.torchButton.setOnClick {
            if (isTorchOn) {
                binding.barcodeView.setTorchOff()
            } else {
                binding.barcodeView.setTorchOn()
            }
        }
        binding.addManually.setOnClick {
            showManualInputDialog()
        }
    }

    override fun onDestroy() {
        disposable.dispose()

        super.onDestroy()
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
        // nothing to do
    }

    override fun onPause() {
        // Releases the camera whenever the activity leaves the foreground; onResume or the
        // permission result starts it again.
        binding.barcodeView.pause()

        super.onPause()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CAMERA -> {
                // Cleared before the grant check so a later resume can prompt again.
                isAwaitingCameraPermission = false
                if (grantResults.allGranted) {
                    binding.barcodeView.resume()
                } else {
                    // Refusal ends the screen, since scanning cannot proceed without the camera.
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        if (hasAllPermissions(Manifest.permission.CAMERA)) {
            binding.barcodeView.resume()
        } else {
            // Skipping while a request is pending avoids a prompt loop.
            if (!isAwaitingCameraPermission) {
                showPermissionRationale()
            }
        }
    }

    override fun onDialogCancelled(dialog: InputDialog, requestCode: Int) {
        dialog.dismiss()
    }

    override fun onInputConfirmed(dialog: InputDialog, requestCode: Int, value: String) {
        dialog.dismiss()
        // The typed value is returned exactly like a scanned one; requestCode is not checked.
        finishWithResult(value)
    }

    private fun showPermissionRationale() {
        if (shouldShowPermissionRationale(Manifest.permission.CAMERA)) {
            AlertDialog.Builder(this)
                .setTitle(R.string.title_dialog_permission)
                .setMessage(
                    intent.getStringExtra(EXTRA_PERMISSION_INFO).takeUnless { it.isNullOrEmpty() }
                        ?: getString(R.string.hint_request_camera_permission_for_qr_code)
                )
                .setPositiveButton(R.string.title_dialog_button_ok) { _, _ -> requestCameraPermission()  }
                .setNeutralButton(R.string.title_dialog_button_cancel) { _, _ -> finish() }
                .show()
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        requestPermissions(PERMISSION_REQUEST_CAMERA, Manifest.permission.CAMERA)
        // The flag is set right after the request so the resume that follows the prompt does not
        // request again.
        isAwaitingCameraPermission = true
    }

    private fun showManualInputDialog() {
        showDialog(
            InputDialog.newInstance(
                R.layout.view_order_code_input,
                DIALOG_CODE_INPUT,
                titleResId = R.string.title_order_code_input
            )
        )
    }

    private fun finishWithResult(value: String) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun barcodeResult(result: BarcodeResult) {
        // A null text is ignored, leaving the activity open.
        result.text?.let(this::finishWithResult)
    }

    companion object {

        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DESCRIPTION = "description"
        private const val EXTRA_PERMISSION_INFO = "permissionInfo"
        private const val EXTRA_MANUAL_INPUT_HINT = "manualInputHint"
        /**
         * Public so callers can read the scanned or typed code from the result intent.
         */
        const val EXTRA_RESULT = "result"

        /**
         * The only request code onRequestPermissionsResult handles; other codes fall through.
         */
        private const val PERMISSION_REQUEST_CAMERA = 1

        private const val DIALOG_CODE_INPUT = 2

        /**
         * Every argument defaults to an empty string.
         */
        fun createIntent(context: Context,
                         title: String = "",
                         description: String = "",
                         permissionInfo: String = "",
                         manualInputHint: String = ""
        ): Intent {
            return Intent(context, QrCodeActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_DESCRIPTION, description)
                putExtra(EXTRA_PERMISSION_INFO, permissionInfo)
                putExtra(EXTRA_MANUAL_INPUT_HINT, manualInputHint)
            }
        }
    }
}
