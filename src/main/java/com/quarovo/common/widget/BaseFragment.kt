/*
 * Base fragment that inflates a data-binding layout, sets up the host window's status bar, and
 * gives subclasses two deferred-load hooks. In onViewCreated it passes itself to
 * RouteNavigator.injectInstance, applies the window setup, runs the abstract init, and queues lazy
 * for the first idle moment of the main queue. lazyWithViewPager runs only once the view is
 * created and a true visibility hint has arrived, in either order, while isLoaded is true. It also
 * holds one progress dialog shared by showDialog and dismissDialog, which onDestroyView dismisses
 * before unbinding.
 */
package com.quarovo.common.widget

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.quarovo.base.router.RouteNavigator
import com.quarovo.base.utils.ResourceUtils
import com.quarovo.base.utils.ToastUtils
import com.quarovo.base.utils.clearLightStatusBar
import com.quarovo.base.utils.getStatusBarHeight
import com.quarovo.base.utils.setFullScreen
import com.quarovo.base.utils.setLightStatusBar
import com.quarovo.base.utils.throttleClick
import com.quarovo.common.R
import com.quarovo.common.viewmodel.MessageLiveData

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<T : ViewDataBinding> @JvmOverloads constructor(private val title: CharSequence = "") : Fragment(),
    TextWatcher {

    open fun getTitle(): CharSequence = title

    /**
     * Set only by setUserVisibleHint, so without a true hint lazyWithViewPager never runs.
     */
    private var isVisibleToUser = false
    /**
     * Set true at the end of onViewCreated, after init; nothing here sets it back to false.
     */
    private var isViewCreated = false
    /**
     * Read by setupToolbar to decide whether the app bar needs top padding for the status bar.
     */
    private var isImmersive = false
    private var mAppDialog: AppProgressDialog? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: T
        private set

    /**
     * Cleared after the first lazyWithViewPager call; a subclass can set it back to true to allow
     * another run.
     */
    protected open var isLoaded: Boolean = true


    /**
     * Example: a true hint before the view exists does nothing, then onViewCreated sets
     * isViewCreated and calls this again, which runs the hook.
     */
    private fun onLazyLoad() {
        if (isVisibleToUser && isViewCreated && isLoaded) {
            // Cleared before the hook so a call to onLazyLoad from inside the hook does not run it
            // twice.
            isLoaded = false
            lazyWithViewPager()
        }
    }

    /**
     * 绑定消息观察者
     */
    fun <T> bindMessageObserver(messageLiveData: MessageLiveData<T>, action: (T) -> Unit) {
        // Observed with this fragment as owner; loading and finish do nothing, and errors are
        // shown as a toast.
        messageLiveData.observeActions(this) {
            setOnLoading {
            }
            setOnSuccess {
                action(it)
            }
            setOnError {
                ToastUtils.showToast(it)
            }
            setOnFinish {
            }
        }
    }

    /**
     * Safe to call with no dialog; the reference is always cleared.
     */
    open fun dismissDialog() {
        mAppDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        mAppDialog = null
    }

    fun hideInput(v: View) {
        val imm =
            context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            v.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    @SuppressLint("ObsoleteSdkInt")
    protected open fun initWindowOrStatusBar() {
        setStatusBarImmersive(true)
        setStatusBarColor(android.R.color.transparent)
        setStatusDarkModel(true)
    }

    /**
     * The dialog is dismissed before unbinding so it does not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissDialog()
        viewDataBinding.unbind()
    }


    /**
     * Layout resource id inflated in onCreateView.
     */
    abstract fun setContentView(): Int
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here; the fragment manager attaches the returned root.
        viewDataBinding = DataBindingUtil.inflate(inflater, setContentView(), container, false)
        viewDataBinding.lifecycleOwner = this
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        RouteNavigator.injectInstance(this)
        initWindowOrStatusBar()
        // Returning false removes the handler, so lazy runs once, when the main queue first goes
        // idle after init, unless the fragment has been removed by then.
        Looper.myQueue().addIdleHandler {
            if (isAdded) lazy(view, savedInstanceState)
            false
        }
        init(viewDataBinding, savedInstanceState)
        // Set after init so lazyWithViewPager never runs before the subclass has set up its views.
        isViewCreated = true
        onLazyLoad()
    }

    fun setStatusBarColor(@ColorRes color: Int) {
        // No effect while the fragment has no activity.
        activity?.window?.statusBarColor = ResourceUtils.getColor(color)
    }

    fun setStatusBarImmersive(immersive: Boolean) {
        // Stays false when there is no activity or window.
        isImmersive = activity?.window?.setFullScreen(immersive) ?: false
    }

    fun setStatusDarkModel(isDarkMode: Boolean) {
        if (isDarkMode) activity?.window?.setLightStatusBar() else activity?.window?.clearLightStatusBar()
    }


    /**
     * 懒加载
     *
     */
    protected open fun lazy(view: View, bundle: Bundle?) {}


    /**
     * Each call records visibility and retries the lazy load; a false hint never triggers it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.isVisibleToUser = isVisibleToUser
        onLazyLoad()
    }


    /**
     * 懒加载
     *
     */

    open fun lazyWithViewPager() {}

    /**
     * Called from onViewCreated with the inflated binding, before either lazy hook runs.
     */
    abstract fun init(viewDataBinding: T, bundle: Bundle?)

    fun setupToolbar(
        @IdRes i: Int,
        title: CharSequence,
        @ColorRes backgroundColor: Int = android.R.color.transparent,
        userElevation: Boolean = false
    ) {
        // Does nothing if the view is gone or id i is not found; the app bar must contain back and
        // toolbarTitle children, since both lookups use !!.
        view?.findViewById<AppBarLayout>(i)?.apply {
            //设置actionBar的阴影
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                activity,
                if (userElevation) R.animator.actionbar_def_elevation else R.animator.actionbar_null_elevation
            )
            // Example: with immersive mode on and a 72 px status bar, the top padding is 72;
            // otherwise it is 0.
            val statusHeight = if (isImmersive) activity?.getStatusBarHeight() ?: 0 else 0
            setPadding(0, statusHeight, 0, 0)
            setBackgroundResource(backgroundColor)
            findViewById<View>(R.id.back)!!.throttleClick {
                (activity as AppCompatActivity?)?.onBackPressed()
            }
            findViewById<TextView>(R.id.toolbarTitle)!!.text = title
        }
    }

    open fun showDialog(tag: String? = null, msg: String? = null) {
        // A dialog that is not showing is simply replaced without being dismissed.
        mAppDialog?.let {
            if (it.isShowing) {
                dismissDialog()
            }
        }
        // requireContext throws if the fragment is not attached.
        mAppDialog = AppProgressDialog(requireContext(), tag)
        mAppDialog?.show(msg)
    }

    /**
     * Empty TextWatcher methods so subclasses override only the ones they need.
     */
    override fun afterTextChanged(s: Editable) {

    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
