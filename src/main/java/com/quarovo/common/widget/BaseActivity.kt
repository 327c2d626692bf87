/*
 * Provides the base for data-binding screens. onCreate adds the lifecycle observer and may finish
 * early. It then sets up the status bar and fullscreen, schedules lazy() for idle time, and
 * inflates the binding. After that it calls init and subscribes to the errorCode bus and EventBus;
 * onDestroy removes the observer and EventBus registration. At most one progress dialog lives in
 * mAppDialog, driven by bindMessageObserver callbacks and LoadingEvent posts. Touch dispatch also
 * hides the keyboard when a press lands outside the focused EditText.
 */
package com.quarovo.common.widget

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.quarovo.base.AppConfig
import com.quarovo.base.IScanCodeVerification
import com.quarovo.base.UsbAttachEventObserver
import com.quarovo.base.liveBus.LoadingEvent
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.clearRunningTransitions
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.clearLightStatusBar
import com.quarovo.base.utils.hideSoftInput
import com.quarovo.base.utils.isTouchOutsideEditText
import com.quarovo.base.utils.setFullScreen
import com.quarovo.base.utils.setLightStatusBar
import com.quarovo.common.R
import com.quarovo.common.bean.FunAction
import com.quarovo.common.viewmodel.MessageLiveData
import com.quarovo.common.widget.dialog.CommonDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 类名称：BaseActivity
 **/
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), TextWatcher {
    /**
     * Only ON_RESUME is forwarded to onRealResume; every other event is ignored.
     */
    private var observer: UsbAttachEventObserver = UsbAttachEventObserver { event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                onRealResume()
            }
            else -> {}
        }
    }

    protected open fun onRealResume() {

    }

    /**
     * This is assigned in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context

    /**
     * Loading shows the shared dialog; success, result and partial all pass the value to action;
     * an error shows a toast; finish dismisses the dialog. showDialog returns early while a dialog
     * is showing, so overlapping loads share one dialog and the first finish closes it for all of
     * them.
     */
    fun <T> bindMessageObserver(messageLiveData: MessageLiveData<T>, action: (T) -> Unit) {
        messageLiveData.observeActions(this) {
            setOnLoading {
                showDialog(msg = "加载中...")
            }
            setOnSuccess {
                action.invoke(it)
            }
            setOnResult {
                action.invoke(it)
            }
            setOnPartial {
                action.invoke(
                    it
                )
            }
            setOnError {
                ToastUtils.showToast(it)
            }
            setOnFinish {
                dismissDialog()
            }
        }
    }

    private var mAppDialog: AppProgressDialog? = null

    /**
     * The first access calls DataBindingUtil.setContentView, which happens at the lifecycleOwner
     * assignment in onCreate. If onCreate returns early, the layout is never inflated.
     */
    val viewDataBinding: T by lazy { DataBindingUtil.setContentView<T>(this, setContentView()) }

    abstract fun setContentView(): Int
    abstract fun init(viewDataBinding: T, bundle: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(observer)
        mContext = this
        LogUtil.logInfo(localClassName + " onCreate")

        // 任务栈中已有 Activity 且 flag 为 NEW_TASK | BROUGHT_TO_FRONT 时直接 finish
        if (AppConfig.activityStack.size >= 1) {

            // The flags are compared with ==, so only exactly NEW_TASK | BROUGHT_TO_FRONT finishes
            // the activity; NEW_TASK alone, or either flag plus any other, carries on.
            if (intent.flags == Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) {
                finish()
                // Returning here skips binding, init and both bus subscriptions.
                return
            }
        }

        //状态栏设置
        initWindowOrStatusBar()
        RouteNavigator.injectInstance(this)

        // 去掉状态栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Returning false removes the handler, so lazy() runs once, the first time the main queue
        // goes idle after onCreate.
        Looper.myQueue().addIdleHandler {
            lazy(savedInstanceState)
            return@addIdleHandler false
        }
        viewDataBinding.lifecycleOwner = this
        init(viewDataBinding, savedInstanceState)
        LiveEventBus
            .get<Any>("errorCode")
            .observe(this) {
                // When the bus value equals RE_LOGIN_CODE, the login route opens with CLEAR_TOP
                // and the page transition animations.
                if (it == RE_LOGIN_CODE) {
                    LogUtil.logDebug("------------准备重新登录")
                    ARouter.getInstance()
                        .build("/user/login")
                        .withTransition(
                            com.quarovo.base.R.anim.page_action_in,
                            com.quarovo.base.R.anim.page_action_out
                        )
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation()
                }
            }
        // This registration lets onLoadingEvent receive posts; onDestroy unregisters.
        EventBus.getDefault().register(this)
    }

    protected open fun lazy(bundle: Bundle?) {

    }

    protected open fun logEnable() = false

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(observer)
        EventBus.getDefault().unregister(this)
        clearRunningTransitions()
        dismissDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLoadingEvent(event: LoadingEvent) {
        // Type 1 shows the loading dialog; any other type dismisses it.
        if (event.type == 1) {
            showDialog(msg = "加载中...")
        } else {
            dismissDialog()
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    protected open fun initWindowOrStatusBar() {
        setStatusBarImmersive(true)
        setStatusBarColor(android.R.color.transparent)
        setStatusDarkModel(true)
    }

    private fun setStatusBarImmersive(immersive: Boolean) {
        // setImmersive receives the result of setFullScreen, or false when there is no window.
        setImmersive(if (window == null) false else window.setFullScreen(immersive))
    }

    private fun setStatusDarkModel(isDarkMode: Boolean) {
        // True calls setLightStatusBar; false calls clearLightStatusBar.
        if (isDarkMode) {
            if (window != null) {
                window.setLightStatusBar()
            }
        } else {
            if (window != null) {
                window.clearLightStatusBar()
            }
        }
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        if (window != null) {
            window.statusBarColor = ResourceUtils.getColor(color)
        }
    }

    /**
     * If no AppBarLayout has the given id, nothing happens. Otherwise the bar must contain the
     * extras, back and toolbarTitle views, or the !! calls throw. The default rightMenu is
     * evaluated on every call, so each call builds a new TextView; even an empty rightMenuText
     * adds one. Pass null to add no menu.
     */
    fun setupToolbar(
        @IdRes id: Int = R.id.toolbar,
        title: CharSequence,
        @ColorRes backgroundColor: Int = android.R.color.transparent,
        userElevation: Boolean = false,
        rightMenuText: String = "",
        rightMenu: View? = TextView(this).apply {
            layoutParams =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                    .apply {
                        // 7dp in pixels; at density 3.0 this is 21 px.
                        rightMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 7f, resources.displayMetrics
                        ).toInt()
                    }
            text = rightMenuText
            setTextColor(ResourceUtils.getColor(R.color.blackTextGary))
            textSize = 16f
        },
        rightMenuClick: FunAction = FunAction()
    ) {

        val bar = findViewById<AppBarLayout>(id)
        bar?.let {
            it.stateListAnimator = AnimatorInflater.loadStateListAnimator(
                this,
                if (userElevation) R.animator.actionbar_def_elevation else R.animator.actionbar_null_elevation
            )
            rightMenu?.let { menu ->
                menu.setOnClickListener {
                    rightMenuClick.action()
                }
                it.findViewById<FrameLayout>(R.id.extras)!!
                    .apply {
                        // The menu's own layout params are kept when present; otherwise it is
                        // wrapped to its content.
                        val params = menu.layoutParams
                            ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                        // Here `it` is the AppBarLayout from the outer let, so this sets the bar's
                        // gravity.
                        it.gravity = Gravity.CENTER
                        addView(menu, params)
                    }
            }
            it.setPadding(0, 0, 0, 0)
            it.setBackgroundResource(backgroundColor)
            it.findViewById<View>(R.id.back)!!.setOnClickListener { onBackPressed() }
            it.findViewById<TextView>(R.id.toolbarTitle)!!.text = title
        }
    }

    /**
     * While a dialog is visible, later calls are dropped, including their tag and msg. Otherwise a
     * new dialog is built each time.
     */
    open fun showDialog(tag: String? = null, msg: String? = null) {
        if (mAppDialog?.isShowing == true) {
            return
        }
        mAppDialog = AppProgressDialog(this@BaseActivity, tag)
        mAppDialog?.show(msg)
    }

    open fun dismissDialog() {
        mAppDialog?.dismiss()
        // Clearing the field makes the next showDialog build a fresh dialog; with no dialog, the
        // call does nothing.
        mAppDialog = null
    }

    /**
     * 收起软键盘
     */
    fun hideInput(v: View) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.applicationWindowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On a press, the keyboard hides when the touch falls outside the focused EditText, and
        // the event then takes the normal dispatch. Other actions go to the window first and fall
        // back to onTouchEvent.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v: View? = currentFocus
            if (v != null && v.isTouchOutsideEditText(ev)) {
                v.hideSoftInput()
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * 延迟关闭键盘
     */
    fun closeBoard() {
        // This throws if no view has focus. Hiding waits 50 ms on that view's handler.
        val view: View = currentFocus!!
        view.postDelayed({ //隐藏输入法
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }, 50)
    }

    /**
     * Empty TextWatcher callbacks that subclasses override as needed.
     */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
    }

    /**
     * Shows a prompt that can be neither cancelled nor dismissed by an outside tap. Its callback
     * looks up IScanCodeVerification through ARouter; if none is found, nothing happens.
     */
    fun showScanVerifyPop(context: Context, orderNo: String, takeCode: String) {
        val dialog = CommonDialog(
            context,
            ResourceUtils.getString(R.string.prompt),
            context.getString(R.string.scan_code_write_off, orderNo)
        )
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.callback({
            val c: IScanCodeVerification? =
                ARouter.getInstance().navigation(IScanCodeVerification::class.java)
            c?.showScanVerifyPop(orderNo, takeCode)
        })
        dialog.show()
    }

    companion object {
        /**
         * The errorCode bus value that triggers the login redirect in onCreate.
         */
        const val RE_LOGIN_CODE = "GOODA-1U001"
    }
}
