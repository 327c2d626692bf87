/*
 * A camera barcode and QR scanner screen that reports the first non-empty result back to the
 * caller. onStart asks for camera permission and starts scanning only when it is granted. onStop
 * turns off the flashlight and camera and resets the flash flag and icon. Scanner callbacks either
 * return the result through setResult or close the screen on a camera error. Brightness callbacks
 * show the flash button and add a hint to the tip text.
 */
package com.quarovo.common.widget

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.bingoogolapple.qrcode.core.BarcodeType
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.R
import com.quarovo.common.databinding.ActivityScanBarcodeBinding
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions

@Route(path = "/common/BarcodeScan")
class ScanBarcodeActivity : BaseActivity<ActivityScanBarcodeBinding>(), QRCodeView.Delegate {
	
	companion object {
		const val REQUEST_CODE = 1012
		/**
		 * The success result is sent with this code rather than RESULT_OK, so the caller has to
		 * compare against it.
		 */
		const val RESULT_CODE = 1011
		const val SCAN_RESULT = "SCAN_RESULT"
	}
	
	@JvmField
	@Autowired(name = "ScanTips")
	var scanTips: String ="将二维码/条码放入框内，即可自动扫描"
	
	override fun setContentView(): Int = R.layout.activity_scan_barcode
	
	/**
	 * This flag is tracked locally rather than read from the scanner, and it decides both the
	 * toggle direction and the icon.
	 */
	private var flashIsOpen = false
	private fun changeFlashBtn() {
		viewDataBinding.openFlashIcon.setImageDrawable(resources.getDrawable(if (flashIsOpen) R.mipmap.light_orange else R.mipmap.light_gray))
	}
	
	private fun finishScan() {
		// Releases the scanner view before finishing the activity.
		viewDataBinding.scannerView.onDestroy()
		finish()
	}
	
	override fun init(viewDataBinding: ActivityScanBarcodeBinding, savedInstanceState: Bundle?) {
		viewDataBinding.backButton.throttleClick {
			finishScan()
		}
		viewDataBinding.scannerView.setDelegate(this)
		viewDataBinding.scannerView.setType(BarcodeType.ALL, null)
		viewDataBinding.scannerView.getScanBoxView().setTipText(scanTips)
		viewDataBinding.flashLayout.throttleClick {
			if (flashIsOpen) {
				viewDataBinding.scannerView.closeFlashlight()
				flashIsOpen = false
			} else {
				viewDataBinding.scannerView.openFlashlight()
				flashIsOpen = true
			}
			changeFlashBtn()
		}
	}
	
	override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
		viewDataBinding.also {
			// The button stays visible while the flash is on, even after the scene brightens, so
			// the user can still turn it off.
			it.flashLayout.visibility = if (isDark || flashIsOpen) View.VISIBLE else View.GONE
			it.scannerView.getScanBoxView().setTipText(if (isDark) "$scanTips\n环境过暗，请打开闪光灯" else scanTips)
		}
	}
	
	override fun onDestroy() {
		super.onDestroy()
		viewDataBinding.scannerView.onDestroy()
	}
	
	override fun onScanQRCodeOpenCameraError() {
		ToastUtils.show("打开相机出错")
		finish()
	}
	
	override fun onScanQRCodeSuccess(result: String?) {
		// A null or empty result is ignored and the screen stays open.
		if (!result.isNullOrEmpty()) {
			val intent = Intent()
			intent.putExtra(SCAN_RESULT, result)
			setResult(RESULT_CODE, intent)
			finishScan()
		}
	}
	
	override fun onStart() {
		super.onStart()
		// Permission is checked on every onStart because onStop stops the camera, so scanning
		// restarts each time the screen returns.
		XXPermissions.with(this).permission("android.permission.CAMERA").request(object : OnPermission {
			override fun hasPermission(granted: MutableList<String>, isAll: Boolean) {
				viewDataBinding.scannerView.also {
					it.startCamera()
					it.startSpotAndShowRect()
				}
			}
			
			override fun noPermission(denied: MutableList<String>, quick: Boolean) {
				// On denial the screen stays open with no camera running.
				ToastUtils.show("没有相机权限，无法打开相机")
			}
			
		})
	}
	
	override fun onStop() {
		super.onStop()
		viewDataBinding.scannerView.also {
			it.closeFlashlight() // 关闭闪光灯
			it.stopCamera()
		}
		// The flashlight was just closed, so the flag and icon are reset to match it.
		flashIsOpen = false
		changeFlashBtn()
	}
}
