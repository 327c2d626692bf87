/*
 * Runs a set of environment checks for the SDK and shows each result as a row: network,
 * notification permission, battery-optimization keep-alive, auto-start, push, MQTT and printers.
 * onCreate finds the views, attaches click handlers and fills static data, and each onResume
 * builds ArtisanRun again with callbacks. Each callback stores its result flag, updates its
 * TaskLoadView row, sets its slot in the eight-slot complete array and calls syncComplete. Once
 * every slot is true, the summary image and text switch to done or warning, and the upload button
 * appears if reporting is enabled. The upload sends the log through LogcatRun, and sendLogCallback
 * closes the page when the server reports code "200".
 */
package tools.iboxpay.artisan

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dianping.logan.SendLogCallback
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import tools.iboxpay.artisan.activate.ActivateTools
import tools.iboxpay.artisan.bean.ResponseBody
import tools.iboxpay.artisan.logcat.LogcatRun
import tools.iboxpay.artisan.mqtt.MqttCallback
import tools.iboxpay.artisan.network.NetworkCallback
import tools.iboxpay.artisan.permission.PermissionCallback
import tools.iboxpay.artisan.permission.PermissionUtils
import tools.iboxpay.artisan.print.PrintCallback
import tools.iboxpay.artisan.push.PushCallback
import tools.iboxpay.artisan.tools.AppTools
import tools.iboxpay.artisan.tools.LogTools
import tools.iboxpay.artisan.widget.GifImageView
import tools.iboxpay.artisan.widget.LoadingDialog
import tools.iboxpay.artisan.widget.MultiActionSnackBar
import tools.iboxpay.artisan.widget.TaskLoadView

/**
 * SDK检测页面
 */
class ArtisanActivity : AppCompatActivity(), View.OnClickListener {

    /** 泥瓦匠运行结果 */
    private val complete = arrayOf(false, false, false, false, false, false, false, false)
    /** 加载动画 */
    private var animationDrawable: AnimationDrawable? = null
    /** 网络连接状态 */
    private var networkConnect: Boolean? = true
    /** 网络连接类型 */
    private var networkType: String? = null
    /** 网络检测结果 */
    private var networkOK: Boolean? = true
    /** 应用权限结果 */
    private var permissionOK: Boolean? = true
    /** 应用保活结果 */
    private var aliveOK: Boolean? = true
    /** 推送保活结果 */
    private var pushOK: Boolean? = true
    /** MQTT保活结果 */
    private var mqttOK: Boolean? = true
    /** 蓝牙打印状态 */
    private var bleOK: Boolean? = true
    /** WiFi打印状态 */
    private var wifiOK: Boolean? = true
    /** USB打印状态 */
    private var usbOK: Boolean? = true
    /** 记录自启动设置情况 */
    private var activateSetting = false
    /** 自启动设置结果 */
    private var activateOK = false
    /** Logcat日志操作回调 */
    private var sendLogCallback: SendLogCallback? = null
    /** 蓝牙打印结果 */
    private var bleMap: Map<String, Int>? = null
    /** WiFi打印结果 */
    private var wifiMap: Map<String, Int>? = null
    /** USB打印结果 */
    private var usbMap: Map<String, Int>? = null

    /** 检测栏目描述信息 */
    private var captionView: TextView? = null
    /** 应用信息 */
    private var appinfoView: TextView? = null
    /** 加载状态图片 */
    private var loadingImage: GifImageView? = null
    /** 加载状态提示 */
    private var loadingText: TextView? = null

    /** 网络状态 */
    private var networkView: TaskLoadView? = null
    /** 权限检测 */
    private var permissionView: TaskLoadView? = null
    /** 保活检测 */
    private var aliveView: TaskLoadView? = null
    /** 自启动判断 */
    private var activateView: TaskLoadView? = null
    /** 推送检测 */
    private var pushView: TaskLoadView? = null
    /** MQTT检测 */
    private var mqttView: TaskLoadView? = null
    /** 打印检测 */
    private var printView: TaskLoadView? = null
    /** 锁定视图 */
    private var lockView: View? = null
    /** 锁定图片 */
    private var lockImageView: ImageView? = null

    /** 返回按钮 */
    private var btnBack: ImageView? = null
    /** 上传日志 */
    private var btnUpload: TextView? = null

    /** 网络点击回调 */
    var networkNegativeClick: TaskLoadView.NegativeClickListener =
        TaskLoadView.NegativeClickListener {
            // Negative action of the network row, which opens the system Wi-Fi settings. bindEvent
            // attaches it only when the network check is enabled.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    /** 保活点击回调 */
    var aliveNegativeClick: TaskLoadView.NegativeClickListener =
        TaskLoadView.NegativeClickListener {
            // Negative action of the keep-alive row, which hands the activity to
            // PermissionUtils.intentIgnoreBattery.
            PermissionUtils.intentIgnoreBattery(this)
        }
    /** 权限点击回调 */
    var permissionNegativeClick: TaskLoadView.NegativeClickListener =
        TaskLoadView.NegativeClickListener {
            // Negative action of the permission row, which hands the activity to
            // PermissionUtils.intentNotificationSetting.
            PermissionUtils.intentNotificationSetting(this)
        }
    /** 自启动点击回调 */
    var activateNegativeClick: TaskLoadView.NegativeClickListener =
        TaskLoadView.NegativeClickListener {
            // The flag is set before leaving so that the next onResume knows the user went to the
            // auto-start settings and offers the confirmation snackbar.
            activateSetting = true
            ActivateTools.startToAutoStartSetting(this)
        }

    /**
     * 绑定数据
     */
    private fun bindData() {
        // TextUtils.isEmpty treats both null and "" as empty, so either falls back to the default
        // title string.
        captionView?.text =
            if (!TextUtils.isEmpty(Artisan.getCaption()))
                Artisan.getCaption()
            else
                getString(R.string.artisan_activity_title)
        // The lock resource is expected to be an AnimationDrawable. The cast `as
        // AnimationDrawable?` tolerates only null and throws ClassCastException for any other
        // drawable type.
        if (Artisan.isLockEnable()) {
            lockImageView?.setImageResource(Artisan.getLockCourseResId())
            animationDrawable = lockImageView?.drawable as AnimationDrawable?
            animationDrawable?.start()
        }
        // Slots for disabled push, MQTT and print checks are marked done in advance, so
        // syncComplete need not wait for them. The three print slots (5 BLE, 6 WiFi, 7 USB) all
        // follow the single print switch. Slots 0–2 are never marked in advance, so the network,
        // battery and notice callbacks must arrive before completion, even when those rows are
        // hidden.
        complete[3] = !Artisan.isPushEnable()
        complete[4] = !Artisan.isMqttEnable()
        complete[5] = !Artisan.isPrintEnable()
        complete[6] = !Artisan.isPrintEnable()
        complete[7] = !Artisan.isPrintEnable()

        // Builds a four-line block of app name, version, system version and model. The block is
        // shown in the info view and written to the log.
        val buffer = StringBuffer()
        val appInfo: AppTools.Info = AppTools.getAppInfo(this)
        buffer.append(getString(R.string.artisan_package_name)).append(appInfo.appName).append("\n")
        buffer.append(getString(R.string.artisan_app_version)).append(appInfo.versionName).append("\n")
        buffer.append(getString(R.string.artisan_system_version)).append(appInfo.systemVersion).append("\n")
        buffer.append(getString(R.string.artisan_device_model)).append(appInfo.model)
        appinfoView?.text = buffer.toString()
        LogcatRun.with().logW(buffer.toString())
        //自启动
        syncActivate()
    }

    /**
     * 绑定事件
     */
    private fun bindEvent() {
        // Both buttons route to onClick, which dispatches on the view id.
        btnBack?.setOnClickListener(this)
        btnUpload?.setOnClickListener(this)
        // A row gets its negative-action listener only when its check is enabled; otherwise null
        // is passed.
        networkView?.setNegativeClickListener(if (Artisan.isNetworkEnable()) networkNegativeClick else
            null)
        permissionView?.setNegativeClickListener(if (Artisan.isPermissionEnable()) permissionNegativeClick
        else
            null)
        aliveView?.setNegativeClickListener(if (Artisan.isAliveEnable()) aliveNegativeClick else null)
        activateView?.setNegativeClickListener(if (Artisan.isActivateEnable()) activateNegativeClick else
            null)
        // Handles the upload result. The response bytes are decoded with Kotlin's
        // String(ByteArray), which uses UTF-8, and an absent body is logged as an empty string.
        sendLogCallback = SendLogCallback { statusCode, reason ->
            LogTools.i(
                "日志上传结果, http状态码: ${statusCode}, 详细: " + if (reason != null) String(
                    reason
                ) else ""
            )
            // The loading dialog opened in onClick is dismissed whatever the outcome.
            LoadingDialog.getInstance(this@ArtisanActivity).dismissLoading()
            // Success needs both HTTP 200 and a body whose code field is the string "200". For
            // example, HTTP 200 with body code "500", or with a body that does not parse, falls to
            // the failure toast.
            if (statusCode == 200) {
                // A parse exception is turned into null, which then fails the "200" comparison.
                val responseBody: ResponseBody? = try {
                    if (reason != null) Gson().fromJson(String(reason), ResponseBody::class.java) else null
                } catch (e: Exception) {
                    null
                }
                if ("200" == responseBody?.code) {
                    // The page is finished before the toast is posted. Each toast goes through
                    // runOnUiThread, so it shows on the main thread whatever thread delivers this
                    // callback.
                    finish()
                    runOnUiThread {
                        Toast.makeText(this@ArtisanActivity, getString(R.string
                            .artisan_log_upload_success), Toast.LENGTH_LONG).show()
                    }
                } else {
                    runOnUiThread {
                        Toast.makeText(this@ArtisanActivity, getString(R.string
                            .artisan_log_upload_fail), Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                runOnUiThread {
                    Toast.makeText(this@ArtisanActivity, getString(R.string
                        .artisan_log_upload_fail), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * 绑定SDK
     */
    private fun bindSDK() {
        //构建泥瓦匠检测SDK
        ArtisanRun.with(this).run {
            // Logcat output from the SDK is ignored here.
            setLogcatCallback { _, _ -> }
                .setNetworkCallback(object : NetworkCallback {
                    // Both fields take the same value, but only networkConnect is tested in
                    // syncComplete.
                    override fun onConnect(isConnect: Boolean) {
                        networkConnect = isConnect
                        networkOK = isConnect
                    }

                    // speeds[0] decides the row state: the state is NEGATIVE when it is 0 or the
                    // network is disconnected. speeds[1] is graded: 0 gives zero, below 8 weak,
                    // below 60 well, and anything else best. For example, "7.5" is weak and "60"
                    // is best. The describe string receives status, type, speeds[0], speeds[2],
                    // speeds[1] and the grade, in that order.
                    override fun onNetSpeed(speeds: Array<String>) {
                        // A non-numeric entry or an array shorter than three makes this block
                        // throw, and the exception is only logged. Slot 0 is still marked complete
                        // after the catch, so a bad reading does not block completion.
                        try {
                            //更新网络状态
                            if (networkConnect == false || speeds[0].toFloat() == 0f)
                                networkView?.run { setStateChanged(TaskLoadView.State.NEGATIVE) }
                            else
                                networkView?.run { setStateChanged(TaskLoadView.State.POSITIVE) }

                            //更新网速状态
                            var netReliability = if (speeds[1].toFloat() == 0F) {
                                getString(R.string.artisan_network_zero)
                            } else {
                                if (speeds[1].toFloat() < 8F) getString(R.string.artisan_network_weak) else
                                    if (speeds[1].toFloat() < 60F) getString(R.string.artisan_network_well)
                                    else getString(R.string.artisan_network_best)
                            }
                            //更新描述
                            networkView?.setDescribeText(String.format(
                                getString(R.string.artisan_network_describe),
                                if (networkConnect == true)
                                    getString(R.string.artisan_network_normal)
                                else
                                    getString(R.string.artisan_network_abnormal),
                                networkType,
                                speeds[0],
                                speeds[2],
                                speeds[1],
                                netReliability
                            ))
                            LogcatRun.with().logW("onNetSpeed>>>${networkView?.describeText}")
                        } catch (e: Exception) {
                            LogcatRun.with().logW("onNetSpeed exception${e.message}")
                        }
                        complete[0] = true
                        syncComplete()

                    }

                    // Stored for the network description built in onNetSpeed.
                    override fun onNetType(type: String) {
                        networkType = type
                    }
                })
                .setPermissionCallback(object : PermissionCallback {
                    // The keep-alive result comes from the battery-optimization report; true turns
                    // the row POSITIVE.
                    override fun onIgnoreBattery(ignore: Boolean) {
                        aliveOK = ignore
                        //更新保活检测状态
                        if (ignore) aliveView?.setStateChanged(TaskLoadView.State.POSITIVE)
                        else aliveView?.run { setStateChanged(TaskLoadView.State.NEGATIVE) }
                        complete[1] = true
                        syncComplete()
                        LogcatRun.with().logW("onIgnoreBattery=$ignore")
                    }

                    // permissionOK was just assigned from a non-null parameter, so the `!!` below
                    // cannot throw.
                    override fun onNotice(notice: Boolean) {
                        permissionOK = notice
                        //更新权限检测结果
                        if (permissionOK!!) permissionView?.setStateChanged(TaskLoadView.State.POSITIVE)
                        else permissionView?.run { setStateChanged(TaskLoadView.State.NEGATIVE) }
                        complete[2] = true
                        syncComplete()
                        LogcatRun.with().logW("onNotice=$notice")
                    }
                })
                .setPushCallback(object : PushCallback {
                    // A null map, or any entry equal to STATE_UNKNOWN, sets pushOK false, shows
                    // the NONE state and appends the red warning; otherwise the row turns
                    // POSITIVE. An empty map has no unknown entry and so counts as passing. The
                    // `continue` does not stop the loop, but the outcome is the same.
                    override fun onChanged(map: Map<String, Int>?) {
                        if (map == null) {
                            pushOK = false
                            pushView?.setStateChanged(TaskLoadView.State.NONE)
                            showPushWarn()
                            LogcatRun.with().logW("Push Map is null")
                        } else {
                            var hasUnknown = false
                            for (iterator in map.entries) {
                                if (iterator.value == ArtisanRun.State.STATE_UNKNOWN.state) {
                                    hasUnknown = true
                                    continue
                                }
                            }
                            if (hasUnknown) {
                                pushOK = false
                                showPushWarn()
                                pushView?.setStateChanged(TaskLoadView.State.NONE)
                            } else {
                                pushOK = true
                                pushView?.setStateChanged(TaskLoadView.State.POSITIVE)
                            }
                            LogcatRun.with().logW("Push Map>>>${Gson().toJson(map)}")
                        }
                        complete[3] = true
                        syncComplete()
                    }
                })
                .setMqttCallback(object : MqttCallback {
                    // The MQTT check follows the push logic, except that a non-null map first sets
                    // POSITIVE and logs the map. The unknown-entry scan then overrides that when
                    // any entry equals STATE_UNKNOWN.
                    override fun onChanged(map: Map<String, Int>?) {
                        if (map == null) {
                            mqttOK = false
                            mqttView?.setStateChanged(TaskLoadView.State.NONE)
                            showMqttWarn()
                            LogcatRun.with().logW("MQTT Map is null")
                        } else {
                            mqttOK = true
                            mqttView?.setStateChanged(TaskLoadView.State.POSITIVE)
                            LogcatRun.with().logW("MQTT Map>>>${Gson().toJson(map)}")
                            var hasUnknown = false
                            for (iterator in map.entries) {
                                if (iterator.value == ArtisanRun.State.STATE_UNKNOWN.state) {
                                    hasUnknown = true
                                    continue
                                }
                            }
                            if (hasUnknown) {
                                mqttOK = false
                                showMqttWarn()
                                mqttView?.setStateChanged(TaskLoadView.State.NONE)
                            } else {
                                mqttOK = true
                                mqttView?.setStateChanged(TaskLoadView.State.POSITIVE)
                            }
                        }
                        complete[4] = true
                        syncComplete()
                    }
                })
                .setPrintCallback(object : PrintCallback {
                    // Each printer callback stores only its own map and then calls syncPrint.
                    // syncPrint re-renders all three channels from the stored maps, so a channel
                    // that has not reported yet shows as none.
                    override fun onBlePrintChanged(map: Map<String, Int>?) {
                        bleMap = map
                        syncPrint()
                        complete[5] = true
                        syncComplete()
                    }

                    // USB fills slot 7 and WiFi fills slot 6; the slot order differs from the
                    // order of the callbacks.
                    override fun onUsbPrintChanged(map: Map<String, Int>?) {
                        usbMap = map
                        syncPrint()
                        complete[7] = true
                        syncComplete()
                    }

                    override fun onWifiPrintChanged(map: Map<String, Int>?) {
                        wifiMap = map
                        syncPrint()
                        complete[6] = true
                        syncComplete()
                    }
                })
                .build()
        }
        // activateOK becomes true only through the snackbar's OK action, so until then every run
        // leaves this row NEGATIVE. bindSDK runs on every onResume, so the checks repeat each time
        // the page returns, and earlier complete slots stay true across runs.
        if (activateOK) activateView?.setStateChanged(TaskLoadView.State.POSITIVE)
        else activateView?.setStateChanged(TaskLoadView.State.NEGATIVE)
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // These lookups must run after setContentView, and bindEvent and bindData read the fields
        // they fill.
        btnBack = findViewById(R.id.artisan_back)
        btnUpload = findViewById(R.id.artisan_upload)
        captionView = findViewById(R.id.artisan_caption)
        loadingImage = findViewById(R.id.artisan_loading_image)
        // The loading animation stays until syncComplete replaces it with the done or warning
        // image.
        loadingImage?.setImageResource(R.drawable.dynamic_loading)
        loadingText = findViewById(R.id.artisan_loading_text)
        appinfoView = findViewById(R.id.artisan_appinfo)

        //网络检测信息视图
        networkView = findViewById(R.id.artisan_network)
        //权限检测视图
        permissionView = findViewById(R.id.artisan_permission)
        //保活检测视图
        aliveView = findViewById(R.id.artisan_alive)
        //推送检测视图
        pushView = findViewById(R.id.artisan_push)
        //自启动检测视图
        activateView = findViewById(R.id.artisan_activate)
        //锁定相关视图
        lockView = findViewById(R.id.artisan_lock)
        // The lock image is read later by bindData to start its animation.
        lockImageView = findViewById(R.id.artisan_lock_image)
        //MQTT检测视图
        mqttView = findViewById(R.id.artisan_mqtt)
        //打印检测视图
        printView = findViewById(R.id.artisan_print)

        //网络
        networkView?.visibility = if (Artisan.isNetworkEnable())
            // Each row is visible only when its check is enabled in Artisan. Hidden rows still
            // take part in completion through the complete slots set in bindData.
            View.VISIBLE
        else
            View.GONE
        //权限
        permissionView?.visibility = if (Artisan.isPermissionEnable())
            View.VISIBLE
        else
            View.GONE
        //保活
        aliveView?.visibility = if (Artisan.isAliveEnable())
            View.VISIBLE
        else
            View.GONE

        //PUSH
        pushView?.visibility = if (Artisan.isPushEnable())
            View.VISIBLE
        else
            View.GONE
        //MQTT
        mqttView?.visibility = if (Artisan.isMqttEnable())
            View.VISIBLE
        else
            View.GONE
        //打印
        printView?.visibility = if (Artisan.isPrintEnable())
            View.VISIBLE
        else
            View.GONE
        //自启动
        activateView?.visibility = if (Artisan.isActivateEnable())
            View.VISIBLE
        else
            View.GONE
        //锁定视图是否显示
        lockView?.visibility = if (Artisan.isLockEnable()) View.VISIBLE else View.GONE
    }

    /**
     * 显示自启动提示
     */
    private fun showActivationTips() {
        // An indefinite snackbar is attached to the content view, and its two actions come from
        // the custom tips layout.
        val snackbar: Snackbar = Snackbar.make(
            window.decorView.rootView.findViewById<View>(android.R.id.content)!!,
            getString(R.string.artisan_snackbar_desc),
            Snackbar.LENGTH_INDEFINITE
        )
        MultiActionSnackBar.addViewToSnackbar(snackbar, R.layout.view_snackbar_tips)
        MultiActionSnackBar.setAction1(
            snackbar,
            R.id.artision_snackbar_ok,
            View.OnClickListener {
                // OK means the user confirms auto-start is set. Calling onResume directly reruns
                // bindSDK, which now marks the auto-start row POSITIVE, and skips the snackbar
                // because activateOK is true.
                snackbar.dismiss()
                activateOK = true
                onResume()
            })
        MultiActionSnackBar.setAction2(
            snackbar,
            R.id.artision_snackbar_check,
            View.OnClickListener {
                snackbar.dismiss()
                // This action reopens the auto-start settings. activateSetting is still true and
                // activateOK still false, so the snackbar appears again on return.
                ActivateTools.startToAutoStartSetting(this@ArtisanActivity)
            })
        snackbar.show()
    }

    /**
     * MQTT警告
     */
    private fun showMqttWarn() {
        // The red warning is appended once. The contains test prevents duplicates when later runs
        // call this again, and a null describeText makes the test not equal false, so nothing is
        // appended.
        val warnStr = getString(R.string.artisan_mqtt_default_warn)
        //不添加重复项
        if (mqttView?.describeText?.contains(warnStr) == false) {
            val span = ForegroundColorSpan(Color.RED)
            val spanBuffer = SpannableStringBuilder(mqttView!!.describeText)
            spanBuffer.append(warnStr)
            // The span runs from the old text length to the end, so only the appended warning
            // turns red. SPAN_EXCLUSIVE_INCLUSIVE also colours text that is later inserted at the
            // end.
            spanBuffer.setSpan(
                span,
                mqttView!!.describeText.toString().length,
                spanBuffer.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            mqttView?.setDescribeText(spanBuffer)
        }
    }

    /**
     * PUSH警告
     */
    private fun showPushWarn() {
        // This is the same append-once red warning as showMqttWarn, applied to the push row.
        val warnStr = getString(R.string.artisan_push_default_warn)
        //不添加重复项
        if (pushView?.describeText?.contains(warnStr) == false) {
            val span = ForegroundColorSpan(Color.RED)
            val spanBuffer = SpannableStringBuilder(pushView!!.describeText)
            spanBuffer.append(warnStr)
            spanBuffer.setSpan(
                span,
                pushView!!.describeText.toString().length,
                spanBuffer.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            pushView?.setDescribeText(spanBuffer)
        }
    }

    /**
     * 同步自启动
     */
    private fun syncActivate() {
        // Called once per onCreate from bindData, with no duplicate guard. It starts the
        // auto-start row as NEGATIVE and appends the solution text from ActivateTools in red on a
        // new line. The `!!` throws if the layout has no auto-start view.
        activateView?.setStateChanged(TaskLoadView.State.NEGATIVE)
        val span = ForegroundColorSpan(Color.RED)
        val spanBuffer = SpannableStringBuilder(activateView!!.describeText)
        val solution = ActivateTools.getSolution(this)
        spanBuffer.append("\n").append(solution)
        spanBuffer.setSpan(
            span,
            activateView!!.describeText.toString().length,
            spanBuffer.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        activateView?.setDescribeText(spanBuffer)
    }

    /**
     * 同步检测完成
     */
    @SuppressLint("NewApi")
    private fun syncComplete() {
        // Nothing but the log lines below runs until every slot is true.
        if (!complete.contains(false)) {
            // The upload button is revealed only when reporting is enabled.
            if (Artisan.isReportEnable()) {
                btnUpload?.visibility = View.VISIBLE
                btnUpload?.isEnabled = true
                btnUpload?.isClickable = true
            }
            // activateOK is a plain Boolean, needed only while the auto-start check is on. The other
            // flags are nullable and pass only when exactly true.
            if (networkConnect == true
                && aliveOK == true
                && permissionOK == true
                && pushOK == true
                && mqttOK == true
                && usbOK == true
                && wifiOK == true
                && bleOK == true
                && (activateOK || !Artisan.isActivateEnable())
            ) {
                // The done image needs every flag to pass. For example, a single printer entry
                // other than 1 leaves bleOK false and produces the warning. The three printer
                // flags only ever move from true to false, so they stay false for the rest of the
                // activity's life.
                loadingImage?.setImageResource(R.drawable.image_done)
                loadingText?.text = getString(R.string.artisan_loading_regular)
            } else {
                loadingImage?.setImageResource(R.drawable.image_warning)
                loadingText?.text = getString(R.string.artisan_loading_warning)
            }
        }
        // These lines are logged and flushed on every call, including calls made before all slots
        // are complete.
        LogcatRun.with().logW("Artisan SDK checks finished")
        LogcatRun.with().flush()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.artisan_back -> finish()
            R.id.artisan_upload -> {
                LoadingDialog.getInstance(this).showLoading()
                // sendLogCallback is set in bindEvent during onCreate and cleared only in
                // onDestroy, so it is non-null while the button can be clicked.
                LogcatRun.with().upload(sendLogCallback!!)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //允许使用透明状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, content is laid out behind a transparent status bar with the
            // light status-bar flag.
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
        }

        setContentView(R.layout.activity_artisan)
        LogcatRun.with().logW("--------------------------------------------------------------------")
        LogcatRun.with().logW("-------------------- ArtisanSDK start work -------------------------")

        // initView must come first because bindEvent and bindData use the view fields. The SDK
        // checks start later, in onResume.
        initView()
        bindEvent()
        bindData()
    }

    /**
     * Teardown stops the lock animation, closes the loading dialog, recycles both runners and
     * drops the callback and view references.
     */
    override fun onDestroy() {
        super.onDestroy()
        animationDrawable?.stop()
        LoadingDialog.getInstance(this).dismissLoading()
        ArtisanRun.with(this).recycle()
        LogcatRun.with().recycle()
        sendLogCallback = null

        loadingImage = null
        networkView = null
        permissionView = null
        aliveView = null
        pushView = null
        activateView = null
        mqttView = null
        printView = null
    }

    override fun onResume() {
        super.onResume()
        // The checks are rebuilt on every resume. The snackbar appears only after the user visited
        // the auto-start settings and has not confirmed yet.
        bindSDK()
        if (activateSetting) {
            if (!activateOK) {
                showActivationTips()
            }
        }
    }

    /**
     * 显示打印
     */
    fun syncPrint() {
        // Builds one text block with BLE, WiFi and USB sections. A value of 1 is shown as connect,
        // 2 as disconnect and anything else as unknown, and any value other than 1 clears that
        // channel's flag. For example, {"P1":1,"P2":2} gives lines for P1 as connect and P2 as
        // disconnect and sets bleOK false. A null map prints none and leaves the flag unchanged.
        val buffer = StringBuffer()
        buffer.append(getString(R.string.artisan_print_ble))
        if (bleMap == null) {
            buffer.append(getString(R.string.artisan_print_none)).append("\n")
            LogTools.i("BLE print don't have connective print device")
            LogcatRun.with().logW("BLE print don't have connective print device")
        } else {
            buffer.append("\n")
            for (iterator in bleMap!!.entries) {
                if (iterator.value != 1)
                    bleOK = false
                buffer.append("· ").append(iterator.key).append("\t")
                    .append(
                        if (iterator.value == 1) {
                            getString(R.string.artisan_print_connect)
                        } else if (iterator.value == 2) {
                            getString(R.string.artisan_print_disconnect)
                        } else {
                            getString(R.string.artisan_print_unknown)
                        }
                    ).append("\n")
            }
            LogTools.i("BLE print Map>>>${Gson().toJson(bleMap)}")
            LogcatRun.with().logW("BLE print Map>>>${Gson().toJson(bleMap)}")
        }

        buffer.append(getString(R.string.artisan_print_wifi))
        if (wifiMap == null) {
            buffer.append(getString(R.string.artisan_print_none)).append("\n")
            LogTools.i("WIFI print don't have connective print device")
            LogcatRun.with().logW("WIFI print don't have connective print device")
        } else {
            buffer.append("\n")
            for (iterator in wifiMap!!.entries) {
                if (iterator.value != 1)
                    wifiOK = false
                buffer.append("· ").append(iterator.key).append("\t").append(
                    if (iterator.value == 1) {
                        getString(R.string.artisan_print_connect)
                    } else if (iterator.value == 2) {
                        getString(R.string.artisan_print_disconnect)
                    } else {
                        getString(R.string.artisan_print_unknown)
                    }
                ).append("\n")
            }
            LogTools.i("WIFI print Map>>>${com.google.gson.Gson().toJson(wifiMap)}")
            LogcatRun.with().logW("WIFI print Map>>>${com.google.gson.Gson().toJson(wifiMap)}")
        }

        buffer.append(getString(R.string.artisan_print_usb))
        if (usbMap == null) {
            buffer.append(getString(R.string.artisan_print_none)).append("\n")
            LogTools.i("USB print don't have connective print device")
            LogcatRun.with().logW("USB print don't have connective print device")
        } else {
            buffer.append("\n")
            for (iterator in usbMap!!.entries) {
                if (iterator.value != 1)
                    usbOK = false
                buffer.append("· ").append(iterator.key).append("\t").append(
                    if (iterator.value == 1) {
                        getString(R.string.artisan_print_connect)
                    } else if (iterator.value == 2) {
                        getString(R.string.artisan_print_disconnect)
                    } else {
                        getString(R.string.artisan_print_unknown)
                    }
                ).append("\n")
            }
            LogTools.i("USB print Map>>>${Gson().toJson(usbMap)}")
            LogcatRun.with().logW("USB print Map>>>${Gson().toJson(usbMap)}")
        }
        LogTools.i("print ---->>>${bleOK};;;${wifiOK};;;$usbOK")
        // When all three flags pass, the row turns POSITIVE. The listing is appended only if the
        // row text does not yet contain the BLE header, so later maps do not add another copy. The
        // lock is held on the activity.
        if (bleOK == true && wifiOK == true && usbOK == true) {
            printView?.setStateChanged(TaskLoadView.State.POSITIVE)
            synchronized(this) {
                if (printView?.describeText?.contains(getString(R.string.artisan_print_ble)) == false) {
                    LogTools.i("buffer>>>${buffer}")
                    printView?.run { setDescribeText("${printView?.describeText}\n$buffer") }
                }
            }
        } else {
            // When any flag fails, the row shows NONE and the red print warning is appended once,
            // like the MQTT and push warnings.
            printView?.setStateChanged(TaskLoadView.State.NONE)
            val span = ForegroundColorSpan(Color.RED)
            val warnStr = getString(R.string.artisan_print_default_warn)
            val spanBuffer = SpannableStringBuilder(printView?.describeText)
            //不添加重复项
            if (printView?.describeText?.contains(warnStr) == false) {
                spanBuffer.append(warnStr)
                spanBuffer.setSpan(
                    span,
                    printView!!.describeText.toString().length,
                    spanBuffer.length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                printView?.setDescribeText(spanBuffer)
            }
        }
    }

}
