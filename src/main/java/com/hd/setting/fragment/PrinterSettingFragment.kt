/*
 * Manages the list of configured printers and the edit form for the selected one: connection type,
 * usage, paper width, split mode, copies, blank lines and stall. The selected printer is held in
 * currentBean. bindCurrentPrinter copies it into the spinners and text fields, the spinner
 * listeners copy the user's choices into pending fields, and savePrinter writes those fields back
 * and persists printList through PrintListManager. saveAndConnect shows the layout for the type,
 * stamps the printer's id and connect method onto its config, and connects on a pool thread before
 * posting the status back to the UI thread. A broadcast receiver registered in onResume and
 * removed in onPause updates connection states, and label printers also store a stall and goods
 * association through PrintSettingViewModel.
 */
package com.hd.setting.fragment

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.printlibrary.bean.PrintListBean
import com.example.printlibrary.manager.PrintListManager
import com.example.printlibrary.config.PrinterConfig
import com.example.printlibrary.connection.PrinterConnection
import com.example.printlibrary.connection.PrinterConnection.ConnectMethod
import com.example.printlibrary.connection.PrinterDeviceManager
import com.example.printlibrary.common.ThreadPoolManager
import com.example.printlibrary.utils.BluetoothPrintManager
import com.example.printlibrary.utils.PrintUtil
import com.example.printlibrary.utils.UsbDeviceScanner
import com.quarovo.base.AppConfig
import com.quarovo.base.bean.StallBean
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.base.touch.ClickRateLimiter as ClickUtils
import com.quarovo.base.utils.LogUtil
import com.quarovo.base.utils.ToastUtils
import com.quarovo.common.input.PopupBuilder
import com.quarovo.common.print.getStallsByType
import com.quarovo.common.viewmodel.observeData
import com.quarovo.common.widget.BaseFragment
import com.quarovo.common.widget.dialog.CommonDialog
import com.quarovo.common.widget.spinner.SameSpinner
import com.hd.setting.R
import com.hd.setting.adapter.DevicesAdapter
import com.hd.setting.adapter.PrintAdapter
import com.hd.setting.api.response.StallMenuGood
import com.hd.setting.callback.ItemClickListener
import com.hd.setting.databinding.FragmentPrinterSettingBinding
import com.hd.setting.menugoods.MenuGoodsPopup
import com.hd.setting.progress.HudUtils
import com.hd.setting.viewmodel.PrintSettingViewModel
import com.hjq.permissions.OnPermission
import com.hjq.permissions.XXPermissions
import com.kaopiz.kprogresshud.KProgressHUD
import tools.iboxpay.artisan.logcat.LogcatRun

/**
 * Description:  打印机设置
 */
class PrinterSettingFragment : BaseFragment<FragmentPrinterSettingBinding>(), View.OnClickListener {


    /**
     * Set only in applyStallSelection; saveStallSelection checks isInitialized before reading
     * them, and an empty id is sent to the view model as null.
     */
    private lateinit var lableStallId: String
    private lateinit var lableStallName: String

    /**
     * 菜品选择工具类
     */
    private val stallHelper: MenuGoodsPopup by lazy {
        // The popup's confirm action stores the stall and goods choice; the popup is built the
        // first time getStallHelper is called.
        MenuGoodsPopup(requireContext()) {
            saveStallSelection()
        }.create()
    }

    /**
     * Pending form values: the listeners and bindCurrentPrinter fill them, and savePrinter copies
     * them into currentBean, using the first entry of the matching array for any that are empty.
     */
    private var printerType: String? = null
    private var stallName: String? = null
    private var printWidth: String? = null
    private var printChu: String? = null
    private var printUsed: String? = null//打印使用
    private var ticketNum: String? = null//打印份数
    private var emptyNum: String? = null//空行打印
    private var printerName: String? = null

    /**
     * stallBeans holds the stalls from getStallsByType("1"), and stallNames is the stall_list
     * resource followed by their names. Code that maps a spinner index i > 0 to a stall reads
     * stallBeans[i - 1], so the two lists are treated as offset by one.
     */
    private var stallBeans: ArrayList<StallBean>? = null
    private var stallNames: ArrayList<String>? = null
    private var chuList: Array<String>? = null
    private var numList: Array<String>? = null
    private var emptyLineNumList: Array<String>? = null
    private var typeList: Array<String>? = null
    private var widthList: Array<String>? = null
    private var usedList: Array<String>? = null

    private var loadingDialog: KProgressHUD? = null
    private lateinit var viewModel: PrintSettingViewModel
    private var currentBean: PrintListBean? = null
    private var arrowAnimator: ObjectAnimator? = null
    private var lableArrowAnimator: ObjectAnimator? = null

    /**
     * While true, choosing the Bluetooth layout does not ask for location permission;
     * requestLocationPermission sets it to false the first time it runs.
     */
    private var firstLoad: Boolean = true
    /**
     * Updated from setUserVisibleHint; the loading dialog is only shown or dismissed while this is
     * true.
     */
    private var visibleToUser: Boolean = false// 在切换的时候是否可见
    private var printReceiver: BroadcastReceiver? = null
    /**
     * Makes sure the location-service check runs once per fragment instance, even though each
     * permission grant starts a new scan.
     */
    private var requesting = false
    /**
     * Both come from storeMenuExistData. They decide whether the label radio groups react to the
     * user or are forced to the whole-order option.
     */
    private var cashierMenuExist = false
    private var onlineMenuExist = false

    /**
     * printList holds the saved printers and is the list written by PrintListManager.savePrinters;
     * devicesList holds the latest USB or Bluetooth scan results shown by devicesAdapter.
     */
    private val printList: MutableList<PrintListBean> = mutableListOf()
    private var printAdapter: PrintAdapter? = null
    private val devicesList: MutableList<PrintListBean> = mutableListOf()
    private var devicesAdapter: DevicesAdapter? = null

    /**
     * Set to true when a printer is picked from the list and reset to false at the end of
     * connectAsync's UI step.
     */
    private var printPending = false// 保存并连接打印机的标记
    /**
     * Handles a tap on a saved printer. Null items, rapid taps and taps on the printer that is
     * already current (same id) are ignored. Otherwise the tapped printer becomes current, the
     * form is rebound and a connect runs with isInit false, so an existing live connection is
     * kept.
     */
    private val printerCallback = ItemClickListener { item ->
        if (item == null) return@ItemClickListener

        if (ClickRateLimiter.isFastClick()) //点击频率太高
            return@ItemClickListener

        val listBean = item as PrintListBean

        // 设置当前打印机信息
        if (currentBean != null && currentBean!!.id == listBean.id) return@ItemClickListener

        currentBean = listBean
        LogUtil.logDebug("printerCall:currentBean=${listBean}")
        // 设置打印机并显示到界面
        printPending = true
        bindCurrentPrinter()
        //保存并连接打印机
        saveAndConnectCurrent(false)
    }
    /**
     * Handles a tap on a scanned device. The rapid-tap check comes first, then Bluetooth scanning
     * stops whatever the printer type. The device's config is copied onto the current printer, and
     * connecting with isInit true forces a reconnect and saves printList.
     */
    private val printerListCallback = ItemClickListener { item ->
        if (ClickRateLimiter.isFastClick()) return@ItemClickListener

        //停止蓝牙扫描
        BluetoothPrintManager.getInstance().stopScan()

        if (item == null) return@ItemClickListener

        // The device list is only filled while a printer is selected, so currentBean is taken as
        // non-null here.
        currentBean!!.printerConfig = (item as PrintListBean).printerConfig
        saveAndConnectCurrent(true)
    }


    override fun setContentView(): Int = R.layout.fragment_printer_setting

    /**
     * Any exception during setup is only logged, which can leave the view partly wired.
     */
    override fun init(viewDataBinding: FragmentPrinterSettingBinding, savedInstanceState: Bundle?) {
        try {
            PopupBuilder.getInstance().with(activity).view(viewDataBinding.root).build()

            initViews()
        } catch (e: Exception) {
            LogUtil.logDebug("initView:" + e.message)
        }
    }

    private fun initViews() {
        // Reset so that binding the first printer does not immediately ask for location
        // permission.
        firstLoad = true
        loadingDialog = HudUtils.createHud(context)

        //初始化适配器
        typeList = resources.getStringArray(if (AppConfig.isRetailMode()) R.array.type_list else R.array.type_repast_list)
        usedList = resources.getStringArray(if (AppConfig.isRetailMode()) R.array.used_sale_list else R.array.used_list)
        chuList = resources.getStringArray(R.array.chu_list)
        numList = resources.getStringArray(R.array.num_list)
        emptyLineNumList = resources.getStringArray(R.array.empty_line_num_list)
        widthList = resources.getStringArray(R.array.width_list)
        stallNames = loadStallNames()

        // Scoped to the activity, so every fragment in that activity shares this view model
        // instance.
        viewModel = ViewModelProvider(requireActivity()).get(PrintSettingViewModel::class.java)
        viewDataBinding.printSettingViewModel = viewModel

        // These cached view references are used by the helper methods below so they do not have to
        // go through the binding.
        nameEdit = viewDataBinding.editPrinterName
        typeText = viewDataBinding.tvSelectDevice
        devicesRecyclerView = viewDataBinding.recyclerDevices
        lableTypeText = viewDataBinding.includeLabel.tvSelectLableDevice
        devicesRecycler = viewDataBinding.includeLabel.recyclerLabelDevices
        lableDeviceLayout = viewDataBinding.includeLabel.cardLabelDevices
        arrowImage = viewDataBinding.ivArrow
        lableArrowImage = viewDataBinding.includeLabel.ivLabelArrow
        configLayout = viewDataBinding.layoutNetConfig
        ipEdit = viewDataBinding.editIp
        portEdit = viewDataBinding.editPort
        labelLayout = viewDataBinding.layoutCashier
        netLayout = viewDataBinding.layoutNet
        usbLayout = viewDataBinding.layoutSelectDevice
        stallFailureText = viewDataBinding.textStallInvalid

        //配置打印机列表
        printAdapter = PrintAdapter(requireActivity()).setOnItemClickListener(printerCallback)
        viewDataBinding.recyclerPrinters.layoutManager = LinearLayoutManager(requireActivity())
        //添加Android自带的分割线
        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.line_devider)
        if (drawable != null)
            dividerItemDecoration.setDrawable(drawable)
        viewDataBinding.recyclerPrinters.addItemDecoration(dividerItemDecoration)
        viewDataBinding.recyclerPrinters.adapter = printAdapter

        //配置设备列表
        devicesAdapter = DevicesAdapter(requireActivity()).setOnItemClickListener(printerListCallback)
        devicesRecycler?.layoutManager = LinearLayoutManager(requireActivity())
        devicesRecycler?.adapter = devicesAdapter
        devicesRecyclerView?.layoutManager = LinearLayoutManager(requireActivity())
        devicesRecyclerView?.adapter = devicesAdapter

        //Spinner类型选择框
        typeSpinner = viewDataBinding.spinnerType
        val typeTypeAdapter =
            ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, typeList!!)
        typeTypeAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        typeSpinner?.adapter = typeTypeAdapter

        //Spinner用途选择框
        usedSpinner = viewDataBinding.spinnerUsed
        val usedTypeAdapter =
            ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, usedList!!)
        usedTypeAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        usedSpinner?.adapter = usedTypeAdapter

        //Spinner标签纸宽度
        widthSpinner = viewDataBinding.spinnerWidth
        val widthTypeAdapter =
            ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, widthList!!)
        widthTypeAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        widthSpinner?.adapter = widthTypeAdapter

        //Spinner标签出单类型
        chuSpinner = viewDataBinding.spinnerChu
        val typeAdapter = ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, chuList!!)
        typeAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        chuSpinner?.adapter = typeAdapter

        //Spinner标签份数
        numSpinner = viewDataBinding.spinnerTicketNum
        val numAdapter = ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, numList!!)
        numAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        numSpinner?.adapter = numAdapter

        //Spinner空行末数
        emptyNumSpinner = viewDataBinding.spinnerEmptyNum
        val emptyNumAdapter =
            ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, emptyLineNumList!!)
        emptyNumAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        emptyNumSpinner?.adapter = emptyNumAdapter

        //Spinner标签档口
        stallSpinner = viewDataBinding.spinnerStall
        val stallAdapter =
            ArrayAdapter(requireActivity(), R.layout.layout_spinner_item, stallNames!!)
        stallAdapter.setDropDownViewResource(R.layout.layout_spinner_item)
        stallSpinner?.adapter = stallAdapter

        //设置展开打印机动画
        arrowAnimator = ObjectAnimator.ofFloat(arrowImage, "rotation", 0f, 360f)
        arrowAnimator!!.duration = 2000
        arrowAnimator!!.repeatMode = ValueAnimator.RESTART
        arrowAnimator!!.repeatCount = 10
        //设置展开标签动画
        lableArrowAnimator = ObjectAnimator.ofFloat(lableArrowImage, "rotation", 0f, 360f)
        lableArrowAnimator!!.duration = 2000
        lableArrowAnimator!!.repeatMode = ValueAnimator.RESTART
        lableArrowAnimator!!.repeatCount = 10

        // Retail mode never shows the split-print row.
        viewDataBinding.clPrintChu.visibility = if (AppConfig.isRetailMode()) View.GONE else View.VISIBLE
        // 监听
        viewDataBinding.clSelectDevice.setOnClickListener(this)
        viewDataBinding.contentLayout.setOnClickListener(this)
        viewDataBinding.tvSelectDevice.setOnClickListener(this)
        viewDataBinding.btPrintTest.setOnClickListener(this)
        viewDataBinding.btSavePrint.setOnClickListener(this)
        viewDataBinding.btDelPrint.setOnClickListener(this)
        viewDataBinding.btAddPrinter.setOnClickListener(this)
        viewDataBinding.btAddPrinterNon.setOnClickListener(this)
        viewDataBinding.connectNetBtn.setOnClickListener(this)
        lableTypeText?.setOnClickListener(this)

        //监听
        setupSpinnerListeners()
        //加载数据
        loadDevicesAsync()
    }

    /**
     * Runs on a pool thread. With nothing stored, printList is seeded with the default printers,
     * which are saved at once. Otherwise each stored USB or "标签" printer is given the first
     * attached UsbDevice whose productName equals its saved usbDeviceName. The stored list is
     * added only after the loop, so an exception inside it leaves printList empty.
     */
    private fun loadPrinterList() {
        val printerDB = PrintListManager.getPrinters()
        if (printerDB.isEmpty()) {
            printList.clear()
            printList.addAll(PrintListManager.getDefaultPrinters())// 默认添加一条打印机
            PrintListManager.savePrinters(printList)
        } else {
            try {
                printList.clear()
                for (printListBeanDB in printerDB) {
                    val lsUsbDevices =
                        UsbDeviceScanner.getInstance().getUsbDevices(requireContext())
                    LogUtil.logDebug("printListBeanList: 打印机列表   $printListBeanDB")
                    if ("USB" == printListBeanDB.printerType
                        || "标签" == printListBeanDB.printerType
                    ) {
                        if (lsUsbDevices.isNotEmpty()) {
                            for (usbDevice in lsUsbDevices) {
                                LogUtil.logDebug("printListBeanList: usb列表   $usbDevice")
                                if (usbDevice.productName == printListBeanDB.usbDeviceName) {
                                    printListBeanDB.usbDevice = usbDevice
                                    break
                                }
                            }
                        }
                    }
                }
                printList.addAll(printerDB)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds the stall spinner entries: fixed stall_list entries first, then each stall name from
     * getStallsByType("1"); a null stall list adds nothing.
     */
    private fun loadStallNames(): ArrayList<String> {
        //获取档口
        stallBeans = getStallsByType("1")
        val stringList = ArrayList<String>()
        val arrayList = resources.getStringArray(R.array.stall_list).asList()
        for (stall in arrayList) {
            stringList.add(stall)
        }
        if (stallBeans != null) {
            for (i in stallBeans!!) {
                stringList.add(i.stallName)
            }
        }
        return stringList
    }

    /**
     * Loads printers off the UI thread. When delAllPrinters is "1", which onClick sets after the
     * last printer is deleted, loading is skipped so the defaults are not seeded again. Each
     * printer gets status 2 if its connection is online and 0 otherwise, then the UI thread
     * selects the first printer, binds it and connects it without forcing a reconnect.
     */
    private fun loadDevicesAsync() {
        ThreadPoolManager.getInstance().execute {
            if (AppConfig.delAllPrinters != "1") {
                loadPrinterList()
            }
            for (printlistbean2 in printList) {
                val printerConnection = PrinterDeviceManager.getInstance().getConnection(printlistbean2.id)
                if (printerConnection != null && printerConnection.isOnline()) {
                    printlistbean2.connectStatus = 2
                } else {
                    printlistbean2.connectStatus = 0
                }
            }
            // If the fragment has already left its activity, the list is never shown and no
            // connect is started.
            activity?.runOnUiThread {
                printAdapter?.setDevices(printList)
                currentBean = if (printList.size > 0) printList[0] else null
                LogUtil.logDebug("initLeftData:currentBean=$currentBean")
                bindCurrentPrinter()
                saveAndConnectCurrent(false)

                //刷新打印机连接状态
                activity?.sendBroadcast(Intent("SCHEDULE_CHECK_PORT_STATE"))
            }
        }
    }

    /**
     * Does nothing when no printer is selected, for example after the last one was deleted.
     */
    private fun saveAndConnectCurrent(isInit: Boolean) {
        if (currentBean == null) return

        // 保存并连接打印机
        saveAndConnect(currentBean!!.printerType, isInit)
    }

    /**
     * 显示当前选中的打印机信息
     */
    private fun bindCurrentPrinter() {
        // Clears scan results and the stall warning and switches between the empty state and the
        // form before the null check, so an empty list still shows the add button.
        try {
            clearDevices()

            viewDataBinding.textStallFailure.visibility = View.GONE//档口失效提示
            stallUnavailable = false
            updateViewVisibilityRefresh()
            if (currentBean == null)
                return

            printerName = if (TextUtils.isEmpty(currentBean!!.name)) "" else currentBean!!.name
            nameEdit!!.setText(printerName)
            nameEdit!!.setSelection(nameEdit!!.length())
            // printerType is set before the spinner is moved, so the type listener sees the same
            // value and does not treat this programmatic selection as a type change.
            printerType = currentBean!!.printerType

            if (printerType != null) {
                when (printerType) {
                    "USB" -> selectTypeSpinner(0)
                    "蓝牙" -> selectTypeSpinner(1)
                    "网络" -> selectTypeSpinner(2)
                    "标签" -> selectTypeSpinner(3)
                    else -> selectTypeSpinner(0)
                }
            } else {
                selectTypeSpinner(0)
            }

            // "收银台" selects usage 0. Any other usage selects 1, except in retail mode, where the
            // bean's usage is overwritten with "后厨" and index 0 is selected.
            if (currentBean!!.printUsed.equals("收银台")) {
                usedSpinner!!.setSelection(0)
            } else {
                if (AppConfig.isRetailMode()) {
                    currentBean!!.printUsed = "后厨"
                    usedSpinner!!.setSelection(0)

                } else {
                    usedSpinner!!.setSelection(1)
                }
            }

            // "58" selects width 0; any other value, including null, selects 1.
            if (currentBean!!.printWidth.equals("58")) {
                widthSpinner!!.setSelection(0)
            } else {
                widthSpinner!!.setSelection(1)
            }

            // An unknown printChu leaves the split spinner where it was.
            when (currentBean!!.printChu) {
                "合单打印" -> chuSpinner!!.setSelection(0)
                "拆单打印" -> chuSpinner!!.setSelection(1)
                "合单和拆单" -> chuSpinner!!.setSelection(2)
            }
            // Both spinners start at the first entry; the loops below move each one to the entry
            // equal to the stored value, if any.
            numSpinner!!.setSelection(0)
            emptyNumSpinner!!.setSelection(0)

            if (numList != null) {
                for ((i, it_list) in numList!!.withIndex()) {
                    if (currentBean!!.ticketNum.equals(it_list)) {
                        ticketNum = it_list
                        numSpinner!!.setSelection(i)
                    }
                }
            }
            if (emptyLineNumList != null) {
                for ((i, it_list) in emptyLineNumList!!.withIndex()) {
                    if (currentBean!!.emptyNum.equals(it_list)) {
                        emptyNum = it_list
                        emptyNumSpinner!!.setSelection(i)
                    }
                }
            }

            // With id "-1" outside retail mode, each name that does not match shows the
            // invalid-stall text and sets stallUnavailable, while a match hides it, so its final
            // state follows the last name examined.
            if (currentBean!!.stallBean.id != "-1") {
                stallSpinner!!.setSelection(0)
            }

            // 以防 用户删除档口 而默认选择在无效档口
            stallNames?.forEachIndexed { index, name ->
                if (currentBean!!.stallBean.stallName.equals(name)) {
                    stallName = name
                    stallSpinner!!.setSelection(index)
                    stallFailureText?.visibility = View.GONE
                    if (index > 0) {
                        // A matched real stall (index > 0) whose status is 0 shows the
                        // stall-failure text, using stallBeans[index - 1].
                        viewDataBinding.textStallFailure.visibility =
                            if (stallBeans?.get(index - 1)?.status == 0) View.VISIBLE else View.GONE
                    }
                } else if (!AppConfig.isRetailMode() && currentBean!!.stallBean.id == "-1") {
                    stallFailureText?.visibility = View.VISIBLE
                    stallUnavailable = true
                }
            }

            // Shows or hides the rows for this usage, then collapses any open device lists.
            applyUsageVisibility(currentBean!!.printUsed)
            updateViewVisibility()
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * 隐藏显示布局
     */
    private fun updateViewVisibility() {

        // Collapses the normal device list and stops its arrow unless the printer is a network
        // one; a label printer also collapses the label device list. Many clicks call this to
        // close open dropdowns.
        if (currentBean?.printerType != "网络") {
            devicesRecyclerView?.visibility = View.GONE
            arrowImage?.visibility = View.INVISIBLE
            arrowAnimator?.end()
        }
        if ((currentBean?.printerType ?: null) == "标签") {
            devicesRecycler?.visibility = View.GONE
            lableDeviceLayout?.visibility = View.GONE
            lableArrowImage?.visibility = View.INVISIBLE
            lableArrowAnimator?.end()
        }

    }

    private fun updateViewVisibilityRefresh() {

        // With no current printer, only the add button shows; otherwise the settings form shows.
        viewDataBinding.btAddPrinterNon.visibility = if (currentBean == null) View.VISIBLE else View.GONE
        viewDataBinding.constPrintSetting.visibility = if (currentBean == null) View.GONE else View.VISIBLE

    }

    /**
     * Spinner选择监听
     */
    private fun setupSpinnerListeners() {
        // A new type only takes effect when a printer is bound (printerType is not null) and the
        // choice differs from it. Choosing "蓝牙" asks the system to enable Bluetooth. The old
        // connection for this id is dropped and its config cleared, and then connecting with
        // isInit true forces a fresh connect and saves the list. Exceptions are swallowed.
        typeSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                try {
                    if (ClickRateLimiter.isFastClick()) {//点击频率太高
                        return
                    }
                    val selectedType = typeList?.get(position)
                    if (printerType != null && printerType != selectedType) {
                        printerType = selectedType
                        if ("蓝牙" == printerType) {
                            //蓝牙开启
                            PrintUtil.getInstance().enableBluetooth(requireActivity())
                        }

                        // 改变打印类型，断开原连接
                        currentBean?.apply {
                            this.printerType = selectedType
                            PrinterDeviceManager.getInstance().getConnection(this.id)?.disconnect()
                            this.printerConfig.clear()
                        }

                        clearDevices()
                        //保存并连接打印
                        saveAndConnectCurrent(true)
                    }
                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // Handles a change of usage and, when the name still follows the default pattern, renames
        // the printer to match.
        usedSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                try {
                    if (ClickRateLimiter.isFastClick()) {
                        return
                    }
                    // Example: with usage "后厨" and name "后厨打印机", choosing "收银台" renames the
                    // printer to "收银台打印机"; a custom name is left unchanged.
                    val printName = (printUsed ?: "null") + "打印机"
                    val targetType = usedList?.get(position)
                    if (printUsed != null && printUsed != targetType && currentBean != null && printName == currentBean!!.name) {
                        currentBean!!.name = "$targetType" + "打印机"
                        bindPrinter(currentBean!!)
                        nameEdit?.setText(currentBean!!.name)
                    }
                    printUsed = targetType
                    // printUsed is updated even when no rename happens, and the rows for the usage
                    // are shown or hidden to match.
                    applyUsageVisibility(printUsed)
                } catch (e: Exception) {

                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        // The width, split, copies and blank-line spinners only update pending fields; nothing is
        // stored until savePrinter runs.
        widthSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                printWidth = widthList?.get(p2)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        chuSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                printChu = chuList?.get(p2)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        numSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                ticketNum = numList?.get(p2)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
        emptyNumSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, p2: Int, p3: Long) {
                emptyNum = emptyLineNumList?.get(p2)
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // While stallUnavailable is set, the invalid-stall text survives the first selection; that
        // selection clears the flag, so later selections hide it. For index i > 0, a status of 0
        // on stallBeans[i - 1] shows the stall-failure text.
        stallSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                try {
                    if (ClickRateLimiter.isFastClick()) {
                        return
                    }
                    if (!stallUnavailable) {
                        stallFailureText?.visibility = View.GONE
                    }
                    //获取档口数据
                    stallName = stallNames?.get(i)
                    stallUnavailable = false
                    if (i > 0) {
                        val stallStatus = if (stallBeans?.get(i - 1)?.status == 0) true else false
                        viewDataBinding.textStallFailure.visibility =
                            if (stallStatus == false) View.GONE else View.VISIBLE
                    }
                } catch (e: Exception) {
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }

        // Every edit updates printerName, which savePrinter checks for emptiness before saving.
        nameEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                printerName = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Retail mode hides the split and stall rows and resets both spinners. "后厨" shows split and
     * stall and hides the cashier layout. Any other usage shows the cashier layout and resets
     * split and stall to their first entries.
     */
    private fun applyUsageVisibility(usage: String?) {
        when {
            AppConfig.isRetailMode() -> {
                viewDataBinding.clPrintChu.visibility = View.GONE
                viewDataBinding.layoutStall.visibility = View.GONE
                chuSpinner?.setSelection(0)
                stallSpinner?.setSelection(0)
            }

            usage == "后厨" -> {
                viewDataBinding.clPrintChu.visibility = View.VISIBLE
                viewDataBinding.layoutCashier.visibility = View.GONE
                viewDataBinding.layoutStall.visibility = View.VISIBLE
            }

            else -> {
                viewDataBinding.clPrintChu.visibility = View.GONE
                viewDataBinding.layoutCashier.visibility = View.VISIBLE
                viewDataBinding.layoutStall.visibility = View.GONE
                chuSpinner?.setSelection(0)
                stallSpinner?.setSelection(0)
            }
        }
    }

    /**
     * An index outside typeList leaves the current selection unchanged; a null typeList makes the
     * !! throw, which callers catch.
     */
    private fun selectTypeSpinner(index: Int) {
        val size: Int? = typeList?.size
        if (size!! > index) typeSpinner!!.setSelection(index)
    }

    /**
     * Observers use the fragment as owner and are attached once the view is loaded; the final
     * storeMenuExist call starts the menu-existence request that feeds the label radio groups.
     */
    override fun lazy(view: View, savedInstanceState: Bundle?) {
        super.lazy(view, savedInstanceState)

        viewModel.stallMenuGoodsData.observeData(this) {
            getStallHelper().setGoods(it.stallMenuGoods.toList())
        }

        viewModel.storeMenuExistData.observeData(this) {
            onlineMenuExist = it.onlineMenuExist
            cashierMenuExist = it.cashierMenuExist

            // Without a synced menu, the matching radio group is cleared and its hint shown.
            if (!cashierMenuExist) {
                viewDataBinding.includeLabel.radioGroupCash.clearCheck()//单选框
                viewDataBinding.includeLabel.textCashHint.visibility = View.VISIBLE//未同步菜品提示
            }

            if (!onlineMenuExist) {
                viewDataBinding.includeLabel.radioGroupOnline.clearCheck()//单选框
                viewDataBinding.includeLabel.textOnlineHint.visibility = View.VISIBLE//未同步菜品提示
            }
        }

        viewModel.statusMessage.observeData(this) {
            // Only "SUCCESS" reloads stall info and saves the current printer; other messages are
            // ignored.
            if ("SUCCESS" == it) {
                viewModel.getStallInfo()
                savePrinter()
            }
        }
        viewModel.updateStallUi.observeData(this) {
            // Refreshes the label stall layout only while the current printer has a stall
            // attached.
            if (it) {
                if (currentBean != null && currentBean!!.stallBean != null) {
                    refreshStallList()
                }
            }
        }
        viewModel.storeMenuExist()
    }

    /**
     * 存储档口配置
     */
    private fun saveStallSelection() {
        // Sends the label stall's goods association. A cleared "all dishes" radio means the user
        // wants chosen goods, so cashier and online are true in that case. Example: cashier
        // partial, online all, chooseMode 2 sends (id, name, 1, true, 0, false, goods, null). When
        // both are partial and no goods popup was opened (chooseMode 0), the save stops with a
        // toast.
        if (!this::lableStallId.isInitialized || !this::lableStallName.isInitialized) {
            ToastUtils.show("获取配置失败")
            return
        }
        val cashier = viewDataBinding.includeLabel.checkboxCashAllDishes.isChecked.not()
        val online = viewDataBinding.includeLabel.checkboxOnlineAllDishes.isChecked.not()
        if (cashier && online) {
            if (chooseMode == 0) {
                ToastUtils.show("请选择指定商品")
                return
            }
        }
        val selectList: List<StallMenuGood> = getStallHelper().getGoods()
        viewModel.updateStallConfigGoods(
            lableStallId.takeIf { it.isNotEmpty() }?.toInt(),
            lableStallName,
            if (cashier) 1 else 0,
            cashier && chooseMode == 2,
            if (online) 1 else 0,
            online && chooseMode == 1,
            selectList.takeIf { cashier && chooseMode == 2 },
            selectList.takeIf { online && chooseMode == 1 }
        )
        // Closes the goods popup whether or not the request succeeds.
        getStallHelper().dismiss()
    }

    /**
     * Set by the two choose-dishes buttons before the popup opens, and read by saveStallSelection
     * to decide which side the chosen goods belong to.
     */
    private var chooseMode = 0//0未选择、1网店商品、2收银商品

    //显示选择框
    private fun showStallChooser() {
        // Opening the popup queries the goods for the current mode and label stall id; an empty id
        // is sent as null.
        getStallHelper().show(viewDataBinding.constPrintSetting) {
            viewModel.queryStallMenuGoods(chooseMode, lableStallId.takeIf { it.isNotEmpty() }?.toLong())
        }
    }

    /**
     * 档口变更关联菜品单选监听
     */
    private val cashRadioListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (ClickRateLimiter.isFastClick()) {
                return@OnCheckedChangeListener
            }
            // "All dishes" hides the choose button; the "other dishes" option shows it so specific
            // goods can be picked.
            if (checkedId == R.id.checkbox_cash_all_dishes) {//收银整单
                viewDataBinding.includeLabel.buttonChooseDishes.visibility = View.INVISIBLE
            } else if (checkedId == R.id.checkbox_cash_other_dishes) {//收银部分
                viewDataBinding.includeLabel.buttonChooseDishes.visibility = View.VISIBLE
            }
        }

    /**
     * 档口变更关联菜品单选监听
     */
    private val onlineRadioListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            if (ClickRateLimiter.isFastClick()) {
                return@OnCheckedChangeListener
            }
            // The online group follows the same rule for its own choose button.
            if (checkedId == R.id.checkbox_online_all_dishes) {//网店整单
                viewDataBinding.includeLabel.buttonChooseOnlineDishes.visibility = View.INVISIBLE
            } else if (checkedId == R.id.checkbox_online_other_dishes) {//网店部分
                viewDataBinding.includeLabel.buttonChooseOnlineDishes.visibility = View.VISIBLE
            }
        }

    /**
     * 标签类型开关
     */
    private fun onLabelSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Written straight into the current printer; it is saved with the list on the next
        // savePrinter or isInit connect.
        currentBean!!.enableLabel = isChecked
    }


    /**
     * Returns if Bluetooth cannot be enabled. Results are used only when they are non-empty and
     * the current printer is still "蓝牙". devicesList is rebuilt, each entry's config gets the
     * current printer's id, and the current printer then takes the status and config of the entry
     * with its MAC address.
     */
    private fun searchPrinters() {
        val mPrintHelper = PrintUtil.getInstance()

        //检查蓝牙是否开启
        if (!mPrintHelper.enableBluetooth(requireActivity())) {
            return
        }
        BluetoothPrintManager.getInstance().scanDevices(activity) { result ->
            if (result == null) return@scanDevices

            //扫描到的蓝牙设备列表
            val devicesNew = result as List<*>
            LogUtil.logDebug("blue devicesNew :$devicesNew")
            if (devicesNew.isNotEmpty() && "蓝牙" == currentBean!!.printerType) {
                clearDevices()
                for (element in devicesNew) {
                    val device = element as BluetoothDevice
                    val itemBean = PrintListBean()
                    itemBean.printerType = "蓝牙"

                    val printerConfig = PrinterConfig()
                    printerConfig.setId(currentBean!!.id)// ItemBean Id一致
                    printerConfig.setConnectMethod(ConnectMethod.BLUETOOTH)
                    printerConfig.setBtName(device.name)// 蓝牙名称
                    printerConfig.setMacAddress(device.address)// mac地址

                    // 已设置界面在线显示
                    if (device.bondState == 12 && device.address == currentBean!!.printerConfig?.getMacAddress()) {
                        itemBean.connectStatus = currentBean!!.connectStatus
                    } else if (device.bondState == 12) {
                        itemBean.connectStatus = 1
                    } else {
                        itemBean.connectStatus = 0
                    }

                    itemBean.printerConfig = printerConfig
                    devicesList.add(itemBean)
                }
                //绑定同地址打印机
                if (devicesAdapter != null) {
                    // Rebinding pushes the matched status into printList before the device list is
                    // redrawn.
                    for (it_adpater in devicesList) {
                        if (it_adpater.printerConfig?.getMacAddress() == currentBean?.printerConfig?.getMacAddress()) {
                            currentBean!!.connectStatus = it_adpater.connectStatus
                            currentBean!!.printerConfig = it_adpater.printerConfig
                            bindPrinter(currentBean!!)
                        }
                    }
                    // 页面同步显示
                    devicesAdapter!!.setDevices(devicesList)
                }
            }
        }

    }

    /**
     * Shows the loading dialog, and only while the fragment is visible; dismissLoading has the
     * same check.
     */
    private fun stopLoading() {
        if (visibleToUser) loadingDialog?.show()
    }

    private fun dismissLoading() {
        if (visibleToUser) loadingDialog?.dismiss()
    }

    /**
     * doToast lets a caller turn off the message without adding a branch.
     */
    private fun showToast(msg: String?, doToast: Boolean = true) {
        if (doToast) {
            ToastUtils.show(msg)
        }
    }

    /**
     * 更新连接状态 _ 单一
     * @param printId 打印机ID
     * @param connectStatus 连接状态
     */
    private fun updateConnectStatus(printId: String, connectStatus: Int) {
        // Every saved printer with this id gets the status, then the printer list is redrawn.
        for (it in printList) {
            if (it.id == printId) {
                it.connectStatus = connectStatus
            }
        }
        printAdapter?.setDevices(printList)
    }

    /**
     * 同步设备列表的连接状态
     */
    private fun refreshDeviceConnectStatus() {
        // Copies the current printer's status onto matching scan results. Bluetooth entries match
        // on MAC and name; label and USB entries match on USB name, product id and vendor id;
        // other types change nothing. Exceptions, such as from a null currentBean, are swallowed.
        try {
            if (devicesAdapter != null && devicesList != null) {
                for ((index, it_adapter) in devicesList.withIndex()) {
                    when (currentBean!!.printerType) {
                        "蓝牙" -> {
                            if (currentBean!!.printerConfig.getMacAddress() == it_adapter.printerConfig.getMacAddress()
                                && currentBean!!.printerConfig.getBtName() == it_adapter.printerConfig.getBtName()
                            ) {
                                devicesList[index]?.connectStatus = currentBean!!.connectStatus
                            }
                        }
                        "标签", "USB" -> {
                            if (currentBean!!.printerConfig.getUsbName() == it_adapter.printerConfig.getUsbName()
                                && currentBean!!.printerConfig.getProductId() == it_adapter.printerConfig.getProductId()
                                && currentBean!!.printerConfig.getVendorId() == it_adapter.printerConfig.getVendorId()
                            ) {
                                devicesList[index]?.connectStatus = currentBean!!.connectStatus
                            }
                        }
                    }
                }
                devicesAdapter!!.setDevices(devicesList)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 动态更新网口及字段名称
     */
    private fun updateDeviceLabel(type: String) {
        // Shows the configured device name, or a prompt such as "请选择USB设备" when it is empty;
        // network printers instead fill the IP and port fields from the config.
        when (type) {
            "USB" -> {
                typeText!!.text =
                    if (!TextUtils.isEmpty(currentBean!!.printerConfig!!.getUsbName())) currentBean!!.printerConfig!!.getUsbName() else "请选择" + type + "设备"
            }
            "蓝牙" -> {
                typeText!!.text =
                    if (!TextUtils.isEmpty(currentBean!!.printerConfig?.getBtName() ?: "")) currentBean!!.printerConfig?.getBtName() else "请选择" + type + "设备"
            }
            "网络" -> {
                ipEdit?.setText(currentBean!!.printerConfig!!.getIp() ?: "")
                portEdit?.setText(currentBean!!.printerConfig!!.getPort().toString())
            }
            "标签" -> {
                lableTypeText?.text =
                    if(!TextUtils.isEmpty(currentBean!!.printerConfig!!.getUsbName())) currentBean!!.printerConfig!!.getUsbName() else "请选择USB设备"
            }
            else -> {

            }
        }
    }

    /**
     * connectAsync treats a true result as the printer being in use: it clears the config and
     * skips connecting.
     */
    private fun connectDevice(saveConnect: Boolean): Boolean {
        val connect_status = PrinterDeviceManager.getInstance()
            .isPrinterUsed(currentBean!!.printerConfig, saveConnect)
        return connect_status
    }

    /**
     * Builds a connection from the current type and config; connectAsync decides whether to
     * reconnect it.
     */
    private fun getPrinterConnection(): PrinterConnection? {
        return PrinterDeviceManager.getInstance().createConnection(
            requireActivity(),
            currentBean!!.printerType,
            currentBean!!.printerConfig,
            false
        )
    }

    /**
     * bind打印机
     */
    private fun bindPrinter(bean: PrintListBean) {
        // Makes the bean current and refreshes the device label for its type (network is left
        // alone), then pushes its connect status into printList and redraws the list.
        currentBean = bean
        if ("USB" == bean.printerType) {
            typeText?.text =
                if (!TextUtils.isEmpty(currentBean?.printerConfig?.getUsbName())) currentBean?.printerConfig?.getUsbName() else "请选择USB设备"
        } else if ("蓝牙" == bean.printerType) {
            typeText?.text =
                if (!TextUtils.isEmpty(currentBean?.printerConfig?.getBtName())) currentBean?.printerConfig?.getBtName() else "请选择蓝牙设备"
        } else if ("标签" == bean.printerType) {
            lableTypeText?.text =
                if (!TextUtils.isEmpty(currentBean?.printerConfig?.getUsbName())) currentBean?.printerConfig?.getUsbName() else "请选择USB设备"
        }

        // 更新连接状态
        updateConnectStatus(currentBean!!.id, currentBean!!.connectStatus)
    }

    /**
     * Empties the scan results and redraws the device lists so old devices do not stay visible.
     */
    private fun clearDevices() {
        devicesList.clear()
        // 清空展示数据
        devicesAdapter?.setDevices(devicesList)
    }

    /**
     * 显示布局
     *
     * @param type
     */
    private fun showTypeLayout(type: String) {
        // USB and "蓝牙" show the device picker, "网络" shows the IP form and "标签" switches to the
        // label layout. Bluetooth also asks for location permission, which starts a scan, except
        // on the first load. Prompt texts set here are replaced by updateDeviceLabel when a device
        // is configured.
        when (type) {
            "USB" -> {
                viewDataBinding.contentLayout.visibility = View.VISIBLE
                viewDataBinding.layoutLabelPrinter.visibility = View.GONE
                usbLayout!!.visibility = View.VISIBLE
                configLayout!!.visibility = View.GONE
                typeText!!.text = "请选择${type}设备"
            }
            "蓝牙" -> {
                viewDataBinding.contentLayout.visibility = View.VISIBLE
                viewDataBinding.layoutLabelPrinter.visibility = View.GONE
                usbLayout!!.visibility = View.VISIBLE
                configLayout!!.visibility = View.GONE
                typeText!!.text = "请选择${type}设备"
                if (!firstLoad) {
                    requestLocationPermission()
                }
            }
            "网络" -> {
                viewDataBinding.contentLayout.visibility = View.VISIBLE
                viewDataBinding.layoutLabelPrinter.visibility = View.GONE
                usbLayout!!.visibility = View.GONE
                configLayout!!.visibility = View.VISIBLE
            }
            "标签"->{
                viewDataBinding.contentLayout.visibility = View.GONE
                viewDataBinding.layoutLabelPrinter.visibility = View.VISIBLE
                // The switch state is restored before the listener is attached, then the listener
                // keeps enableLabel in step with later toggles.
                viewDataBinding.includeLabel.switchLabel.isChecked  = currentBean!!.enableLabel
                viewDataBinding.includeLabel.switchLabel.setOnCheckedChangeListener(::onLabelSwitchChanged)
                // Radio groups react to the user only when the menu exists; otherwise they are
                // forced to "all dishes".
                if (cashierMenuExist) {
                    viewDataBinding.includeLabel.radioGroupCash.setOnCheckedChangeListener(cashRadioListener)//单选框
                } else {
                    viewDataBinding.includeLabel.radioGroupCash.check(R.id.checkbox_cash_all_dishes)//单选框
                }
                if (onlineMenuExist) {
                    viewDataBinding.includeLabel.radioGroupOnline.setOnCheckedChangeListener(onlineRadioListener)//单选框
                } else {
                    viewDataBinding.includeLabel.radioGroupOnline.check(R.id.checkbox_online_all_dishes)//单选框
                }
                viewDataBinding.includeLabel.buttonChooseDishes.setOnClickListener(this)
                viewDataBinding.includeLabel.buttonChooseOnlineDishes.setOnClickListener(this)
                refreshStallList()
                lableTypeText?.text = "请选择USB设备"
            }
        }
        updateViewVisibility()
    }

    /**
     * 刷新档口信息
     *
     */
    private fun refreshStallList() {
        // Applies every stall of type "0" returned by getStallsByType("0"), so the last one wins.
        // If none is returned, the current printer's own stall is used.
        val s = getStallsByType("0")
        val it2 = currentBean?.stallBean

        if (s.isNotEmpty()) {
            s.forEach {
                if(it.stallType == "0") {
                    applyStallSelection(it)
                }
            }
        } else {
            applyStallSelection(it2)
        }

    }

    /**
     * 将档口布局更新为已选择状态
     */
    private fun applyStallSelection(stall: StallBean?) {
        // A null stall changes nothing. Otherwise relatedCashierGood "1" selects partial goods and
        // shows the choose button, "2" shows the re-setup hint, and any other value selects all
        // dishes. Radios change only when the matching menu exists; relatedOnlineGood follows the
        // same rule for online.
        if (stall != null) {
            lableStallId = stall.id ?: ""
            lableStallName = stall.stallName ?: ""
            //收银单选
            if (cashierMenuExist) {
                viewDataBinding.includeLabel.radioGroupCash.check(if ("1" == stall.relatedCashierGood) R.id.checkbox_cash_other_dishes else R.id.checkbox_cash_all_dishes)
                viewDataBinding.includeLabel.buttonChooseDishes.visibility =
                    if ("1" == stall.relatedCashierGood) View.VISIBLE else View.INVISIBLE
                viewDataBinding.includeLabel.textCashHint.visibility =
                    if ("2" == stall.relatedCashierGood) View.VISIBLE else View.GONE
                viewDataBinding.includeLabel.textCashHint.text = "门店菜品变更“同步分类及商品”开关，请重新设置"
            }
            //网店单选
            if (onlineMenuExist) {
                viewDataBinding.includeLabel.radioGroupOnline.check(if ("1" == stall.relatedOnlineGood) R.id.checkbox_online_other_dishes else R.id.checkbox_online_all_dishes)
                viewDataBinding.includeLabel.buttonChooseOnlineDishes.visibility =
                    if ("1" == stall.relatedOnlineGood) View.VISIBLE else View.INVISIBLE
                viewDataBinding.includeLabel.textOnlineHint.visibility =
                    if ("2" == stall.relatedOnlineGood) View.VISIBLE else View.GONE
                viewDataBinding.includeLabel.textOnlineHint.text = "网店菜品变更“同步分类及商品”开关，请重新设置"
            }
        }
    }

    /**
     * 请求申请获取手机位置
     */
    private fun requestLocationPermission() {
        // Clearing firstLoad lets later Bluetooth layout switches ask for permission.
        firstLoad = false
        // Below Android M the scan starts without asking. From M on it asks for the location
        // permissions first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //申请权限（蓝牙连接时，需要使用）系统 设备列表
            val permissions = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
            // A grant runs searchPrinters each time; a denial does nothing, so no scan starts.
            XXPermissions.with(activity)
                .permission(*permissions)
                .request(object : OnPermission {
                    override fun hasPermission(granted: MutableList<String>, all: Boolean) {
                        // On Android Q and above, the location-service check runs only on the
                        // first grant for this instance.
                        if (!requesting) {//位置服务检查只执行一次
                            requesting = true
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                checkLocationEnabled(requireActivity())
                            }
                        }
                        searchPrinters()
                    }

                    override fun noPermission(denied: MutableList<String>, never: Boolean) {
                    }
                })
        } else {
            searchPrinters()
        }
    }


    //检查位置服务（也称定位服务）是否开启
    private fun checkLocationEnabled(activity: Activity) {
        // Only the GPS provider is checked; if it is off, a dialog that cannot be dismissed offers
        // to open the location source settings.
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps_enable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gps_enable) {
            CommonDialog(
                activity, "提示", "位置服务未打开，无法正常使用蓝牙打印机",
                "去开启"
            ).run {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                // 跳转到位置服务设置
                callback({ activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) })
                show()
            }
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, and block runs only from its
     * confirm callback.
     */
    private fun showConfirmDialog(
        activity: Activity,
        title: String = "提示",
        content: String = "",
        block: () -> Unit
    ) {
        val dialog = CommonDialog(activity, title, content)
        dialog.callback({ block() })
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 保存并连接
     */
    private fun saveAndConnect(type: String, isInit: Boolean = false) {
        // The layout is switched first, so it updates even when the method then returns for an
        // empty id or a null config. "USB" and "标签" both connect over USB, "网络" over the network
        // and "蓝牙" over Bluetooth; any other type sets a null method. The loading dialog shows,
        // then connectAsync runs on a pool thread. Exceptions are swallowed.
        try {
            //更新UI 显示
            showTypeLayout(type)
            val lastId = currentBean!!.id
            if (TextUtils.isEmpty(lastId) || currentBean!!.printerConfig == null) return
            //更新其他信息
            currentBean!!.printerConfig!!.setId(currentBean!!.id)// ID同步
            val connectMethod = when (type) {
                "USB" -> ConnectMethod.USB
                "标签" -> ConnectMethod.USB
                "网络" -> ConnectMethod.NET
                "蓝牙" -> ConnectMethod.BLUETOOTH
                else -> null
            }

            currentBean!!.printerConfig!!.setConnectMethod(connectMethod)

            // 刷新标签
            updateDeviceLabel(type)
            //显示加载框
            stopLoading()
            // The fragment is passed in so the background code reads its fields through one
            // reference.
            ThreadPoolManager.getInstance().execute { connectAsync(this, isInit, type) }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs off the UI thread. If the printer is not in use, a connection is built and, when isInit
     * is set or it is not yet connected, it is disconnected and connected again. The UI step then
     * records status 2 or 0, refreshes the scan list (except for network), rebinds, saves
     * printList only when isInit is set, and clears printPending.
     */
    private fun connectAsync(fragment: PrinterSettingFragment, isInit: Boolean, type: String) {
        try {
            var manager: PrinterConnection? = null
            //该值是否标注打印机使用中
            val printerUsed = fragment.connectDevice(isInit)
            if (!printerUsed) {
                manager = fragment.getPrinterConnection()
                if (isInit || (manager != null && !manager.isConnected())) {
                    manager?.disconnect()
                    manager?.connect()
                }
            }
            fragment.activity?.runOnUiThread(Runnable {
                fragment.dismissLoading()

                if (printerUsed) {
                    // The config is dropped so the in-use device is no longer attached to this
                    // printer, and the label falls back to its prompt.
                    fragment.currentBean!!.printerConfig.clear()
                    val toastMsg = fragment.requireContext().getString(R.string.str_printer_used)
                    showToast(toastMsg)
                    fragment.updateDeviceLabel(type)
                    return@Runnable
                }

                if (manager?.isConnected() == true) {
                    fragment.currentBean!!.connectStatus = 2
                } else {
                    fragment.currentBean!!.connectStatus = 0
                    if (fragment.currentBean!!.isConfig) {
                        val toastMsg =
                            "连接${(if ("标签" == type) "USB" else type)}打印机" + (if (fragment.currentBean!!.isConnected) "成功" else "失败")
                        showToast(toastMsg)
                    }
                }

                if ("网络" != type) {
                    fragment.refreshDeviceConnectStatus()
                }
                //bind UI
                fragment.bindPrinter(fragment.currentBean!!)

                if (isInit) {
                    PrintListManager.savePrinters(fragment.printList)
                }
                fragment.printPending = false
                //收集打印机状态
                LogcatRun.with().logW(*arrayOf("PrinterInfo", fragment.currentBean.toString()))
            })
        } catch (e: Exception) {
            // On any exception the UI thread dismisses the dialog, marks the current printer
            // offline (status 0) and rebinds it.
            LogUtil.logDebug("connect:" + e.message)
            fragment.activity?.runOnUiThread {
                fragment.dismissLoading()
                fragment.currentBean?.let {
                    it.connectStatus = 0
                    fragment.bindPrinter(it)
                }
            }
        }
    }

    /**
     * Runs a test print on a pool thread and passes the result to onConnectResult; an exception
     * shows a reconnect toast.
     */
    private fun connectInBackground(fragment: PrinterSettingFragment) {
        try {
            val result = PrintUtil.getInstance().printTest(fragment.activity, fragment.currentBean)
            fragment.activity?.runOnUiThread { onConnectResult(fragment, result) }
        } catch (e: Exception) {
            fragment.activity?.runOnUiThread {
                fragment.dismissLoading()
                showToast("打印机异常，请重新连接", true)
            }
            LogUtil.logDebug("blue:" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * false means the print failed: a toast is shown and the status becomes 0. true sets status 2,
     * and the printer is rebound so the list shows the new status.
     */
    private fun onConnectResult(fragment: PrinterSettingFragment, result: Boolean) {
        fragment.dismissLoading()
        if (!result) {
            showToast("打印机未连接，请重新连接")
        }
        fragment.currentBean!!.connectStatus = if (!result) 0 else 2
        fragment.bindPrinter(fragment.currentBean!!)//bind UI
    }

    /**
     * Leading and trailing characters up to the space character are trimmed from both fields. An
     * empty IP stops with a toast, and a config is created if none exists. An empty port becomes
     * 9100; a connect with isInit true then forces a reconnect and saves the list.
     */
    private fun connectNetPrinter() {
        //获取和验证IP地址
        val ipAddress = ipEdit!!.text.toString().trim { it <= ' ' }
        //获取端口号
        var port = portEdit!!.text.toString().trim { it <= ' ' }
        if (ipAddress == "") {
            showToast("IP地址不能为空")
            return
        }
        //连接打印机
        if (currentBean!!.printerConfig == null) {
            currentBean!!.printerConfig = PrinterConfig()
        }
        val printerConfig = currentBean!!.printerConfig
        printerConfig!!.setId(currentBean!!.id)// ID一致
        printerConfig.setConnectMethod(ConnectMethod.NET)
        printerConfig.setIp(ipAddress)//IP地址
        port = if (port == "") "9100" else port
        printerConfig.setPort(port.toInt())
        //保存并连接设备
        saveAndConnect(currentBean!!.printerType, true)
    }

    /**
     * Returns the lazily built goods popup, creating it on first call.
     */
    @JvmName("stallHelperPopup")
    private fun getStallHelper() = stallHelper

    /**
     * With no printer it only shows a toast; otherwise it shows the loading dialog and runs the
     * test print on a pool thread.
     */
    private fun testPrint() {
        if (currentBean == null) {
            showToast("打印机未连接，请重新连接", true)
            dismissLoading()
            return
        }
        stopLoading()
        // 试打
        ThreadPoolManager.getInstance().execute { connectInBackground(this) }
    }

    /**
     * Empty pending values take the first entry of their array, and usage "收银台" always takes the
     * first split option. An empty name stops the save with a toast and returns false. Otherwise
     * the fields and a rebuilt stall are written into currentBean, it is rebound, and the whole
     * list is saved.
     */
    private fun savePrinter(): Boolean {
        if (TextUtils.isEmpty(printWidth)) {
            printWidth = widthList?.get(0)
        }
        if (TextUtils.isEmpty(printUsed)) {
            printUsed = usedList?.get(0)
        }
        if (TextUtils.isEmpty(printChu) || "收银台" == printUsed) {
            printChu = chuList?.get(0)
        }
        if (TextUtils.isEmpty(ticketNum)) {
            ticketNum = numList?.get(0)
        }
        if (TextUtils.isEmpty(emptyNum)) {
            emptyNum = emptyLineNumList?.get(0)
        }
        if (TextUtils.isEmpty(printerName)) {
            showToast("保存失败，请输入打印机名称")
            return false
        }

        currentBean!!.name = printerName
        currentBean!!.printWidth = printWidth
        currentBean!!.printUsed = printUsed
        currentBean!!.printChu = printChu
        currentBean!!.emptyNum = emptyNum
        currentBean!!.ticketNum = ticketNum
        currentBean!!.stallBean = buildStallBean(stallName, currentBean!!)
        bindPrinter(currentBean!!)

        //更新数据
        PrintListManager.savePrinters(printList)

        return true
    }

    /**
     * Label printers keep their existing stall and only update the two "related goods" flags ("0"
     * when "all dishes" is checked, "1" otherwise), or get a new label stall with an empty id and
     * type "0". Other printers take the last stall in stallBeans whose name matches. If none
     * matches, or the bean is null, they get an unlimited stall "不限" of type "2".
     */
    private fun buildStallBean(stallName: String?, stallType: PrintListBean?): StallBean {

        if (null != stallType) {
            return if (stallType.printerType == "标签") {
                if (stallType.stallBean != null) {
                    stallType.stallBean!!.apply {
                        this.relatedCashierGood = if (viewDataBinding.includeLabel.checkboxCashAllDishes.isChecked) "0" else "1"
                        this.relatedOnlineGood = if (viewDataBinding.includeLabel.checkboxOnlineAllDishes.isChecked) "0" else "1"
                    }

                } else {
                    StallBean().apply {
                        this.stallName = "标签打印机"
                        this.id = ""
                        this.stallType = 0.toString()
                        this.relatedCashierGood = if (viewDataBinding.includeLabel.checkboxCashAllDishes.isChecked) "0" else "1"
                        this.relatedOnlineGood = if (viewDataBinding.includeLabel.checkboxOnlineAllDishes.isChecked) "0" else "1"
                    }
                }


            } else {
                var stallBean: StallBean? = null
                stallBeans?.forEach {
                    if (stallName == it.stallName) {
                        stallBean = it
                    }
                }
                stallBean ?: StallBean().apply {
                    this.stallName = "不限"
                    this.id = ""
                    this.stallType = 2.toString()
                    this.relatedCashierGood = "0"
                    this.relatedOnlineGood = "0"
                }
            }

        } else {
            return StallBean().apply {
                this.stallName = "不限"
                this.id = ""
                this.stallType = 2.toString()
                this.relatedCashierGood = "0"
                this.relatedOnlineGood = "0"
            }
        }

    }


    private var stallFailureText: TextView? = null
    private var devicesRecyclerView: RecyclerView? = null
    private var configLayout: ConstraintLayout? = null
    private var labelLayout: ConstraintLayout? = null
    private var nameEdit: EditText? = null
    private var typeText: TextView? = null
    private var widthSpinner: SameSpinner? = null
    private var typeSpinner: SameSpinner? = null
    private var usedSpinner: SameSpinner? = null
    private var chuSpinner: SameSpinner? = null
    private var numSpinner: SameSpinner? = null
    private var emptyNumSpinner: SameSpinner? = null
    private var stallSpinner: SameSpinner? = null
    /**
     * Set when bindCurrentPrinter finds the stored stall invalid; it keeps the warning visible
     * through the next stall selection.
     */
    private var stallUnavailable = false
    private var lableTypeText: TextView? = null
    private var lableDeviceLayout: CardView? = null
    private var devicesRecycler: RecyclerView? = null
    private var arrowImage: ImageView? = null
    private var lableArrowImage: ImageView? = null
    private var usbLayout: ConstraintLayout? = null
    private var netLayout: ConstraintLayout? = null
    private var ipEdit: EditText? = null
    private var portEdit: EditText? = null
    /**
     * Pairs with onResume, which creates and registers a new receiver each time, so only one is
     * registered while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().unregisterReceiver(printReceiver)
    }

    override fun onResume() {
        super.onResume()
        registerPrinterReceiver()
    }

    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        visibleToUser = isVisible
    }

    /**
     * Add clears delAllPrinters, appends a new printer, selects it and connects with isInit true.
     * Delete asks for confirmation, drops the connection and the list entry, sets delAllPrinters
     * to "1" when nothing is left, then saves, selects the first printer and rebinds.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bt_add_printer, R.id.bt_add_printer_non -> {
                if (ClickUtils.isFastClick()) {
                    return
                }
                //添加一条打印机 //
                AppConfig.delAllPrinters = ""
                currentBean = PrintListManager.createPrinter()
                printList.add(currentBean!!)
                printAdapter?.setDevices(printList)
                printAdapter?.setSelectedPosition(printList.size - 1)
                //刷新当前打印机
                bindCurrentPrinter()
                saveAndConnectCurrent(true)
            }
            R.id.bt_del_print -> {
                if (ClickUtils.isFastClick()) {
                    return
                }
                showConfirmDialog(
                    requireActivity(), "提示", "确定删除${(currentBean?.name ?: "打印机")}？"
                ) {
                    var tempBean: PrintListBean? = null
                    for (it in printList) {
                        if (it.id == currentBean!!.id) {
                            tempBean = currentBean!!
                        }
                    }
                    //删除打印机连接
                    PrinterDeviceManager.getInstance().removeConnection(currentBean!!.id)
                    if (tempBean != null) {
                        printList.remove(tempBean)
                        printAdapter?.setDevices(printList)
                    }
                    if (printList.size > 0) {
                        printAdapter?.setSelectedPosition(0)
                    } else {
                        AppConfig.delAllPrinters = "1"
                    }
                    currentBean = if (printList.size > 0) printList[0] else null
                    updateViewVisibilityRefresh()
                    //保存数据
                    PrintListManager.savePrinters(printList)
                    bindCurrentPrinter()
                    saveAndConnectCurrent(false)
                }
            }
            R.id.bt_print_test -> //试打 //
            {
                updateViewVisibility()
                if (ClickUtils.isFastClick()) {
                    return
                }
                // Label printers need at least one menu before testing; the stall association is
                // sent first, then the test print starts on a pool thread while savePrinter runs
                // on the UI thread.
                if (currentBean!!.printerType == "标签") {
                    if (!cashierMenuExist && !onlineMenuExist) {
                        ToastUtils.show("请先创建收银台分类/网店分类，再进行尝试")
                        return
                    }
                    saveStallSelection()
                }
                //试打
                testPrint()

                //保存 //
                savePrinter()
            }
            R.id.bt_save_print -> {
                updateViewVisibility()
                if (ClickUtils.isFastClick()) {
                    return
                }
                // Saving follows the same label-menu check and stall save, and "保存成功" appears only
                // when savePrinter returns true.
                if (currentBean!!.printerType == "标签") {
                    if (!cashierMenuExist && !onlineMenuExist) {
                        ToastUtils.show("请先创建收银台分类/网店分类，再进行尝试")
                        return
                    }
                    saveStallSelection()
                }
                val result = savePrinter()
                if (result) {
                    ToastUtils.show("保存成功")
                }
            }
            R.id.scrollview -> {
                updateViewVisibility()
            }
            R.id.content_layout -> {
                updateViewVisibility()
            }
            // Toggles the device dropdown. Opening it asks for permission and scans for Bluetooth,
            // scans for USB, and does nothing else for other types; the arrow spins while the list
            // is open.
            R.id.cl_select_device, R.id.tv_select_device -> {
                //展开打印机 //
                if (devicesRecyclerView != null) {
                    val visibility = devicesRecyclerView!!.visibility
                    if (visibility == View.GONE) {
                        when (currentBean?.printerType) {
                            "蓝牙" -> {
                                requestLocationPermission()
                            }
                            "USB" -> {
                                searchUsbDevices()
                            }
                            else -> {

                            }
                        }
                        arrowImage?.visibility = View.VISIBLE
                        arrowAnimator?.start()
                    } else {
                        arrowImage?.visibility = View.INVISIBLE
                        arrowAnimator?.end()
                    }
                    devicesRecyclerView!!.visibility =
                        if (visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }
            // The label dropdown always scans USB devices when it opens.
            R.id.tv_select_lable_device -> {
                //展开打印机 //
                if (devicesRecycler != null) {
                    val visibility = devicesRecycler!!.visibility
                    if (visibility == View.GONE) {
                        lableDeviceLayout?.visibility = View.VISIBLE
                        lableArrowImage?.visibility = View.VISIBLE
                        lableArrowAnimator?.start()
                        searchUsbDevices()
                    } else {
                        lableDeviceLayout?.visibility = View.GONE
                        lableArrowImage?.visibility = View.INVISIBLE
                        lableArrowAnimator?.end()
                    }
                    devicesRecycler!!.visibility =
                        if (visibility == View.GONE) View.VISIBLE else View.GONE
                }
            }
            R.id.connect_net_btn -> {
                //连接网络打印机 //
                connectNetPrinter()
            }
            // The mode is set before the popup opens so the goods query and saveStallSelection
            // both see which side is being edited.
            R.id.button_choose_dishes -> {
                chooseMode = 2
                showStallChooser()
            }
            R.id.button_choose_online_dishes -> {
                chooseMode = 1
                showStallChooser()
            }
            else -> {
            }
        }
    }

    /**
     * 注册打印机状态广播
     */
    private fun registerPrinterReceiver() {
        // Each call creates a new receiver; onReceive synchronizes on that receiver object.
        printReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                synchronized(this) {
                    try {
                        val action = intent.action
                        when (action) {
                            "com.usb.printer.USB_PERMISSION" -> {
                                val usbDevice =
                                    intent.getParcelableExtra<UsbDevice>("device")
                                if (intent.getBooleanExtra("permission", false)) {
                                    LogUtil.logDebug(LogUtil.getTag() + ": permission  usbDevice:" + (usbDevice?.deviceName))
                                }
                            }
                            "action_connect_state" -> {
                                val printerId = intent.getStringExtra("id") ?: ""
                                val printerType = intent.getStringExtra("type") ?: ""
                                val state = intent.getIntExtra("state", -1)
                                // State 1152 maps to status 2, the value loadDevicesAsync uses for
                                // an online connection; any other state maps to 0.
                                val connectStatus = if (state == 1152) {
                                    2
                                } else {
                                    0
                                }

                                LogUtil.logDebug(
                                    LogUtil.getTag() + ": id:" + printerId + " type:" + printerType + " state:" + state
                                )
                                //改变接口连接状态 //
                                if (currentBean != null && currentBean!!.id == printerId) {
                                    currentBean!!.connectStatus = connectStatus
                                }

                                // State 17 also shows an abnormal-disconnection toast, after the
                                // status has been applied to the current printer.
                                if (state == 17) {
                                    val errMsg = requireContext().getString(R.string.str_printer_abnormal_disconnection)
                                    showToast(errMsg)
                                }
                                //更新连接状态- 单一
                                updateConnectStatus(printerId, connectStatus)
                            }
                            "action_query_printer_state" -> {
                                val printerId = intent.getStringExtra("id") ?: ""
                                val type = intent.getStringExtra("type") ?: ""
                                val state = intent.getIntExtra("state", -1)
                                val stateDesc = intent.getStringExtra("state_desc") ?: ""
                                LogUtil.logDebug("${LogUtil.getTag()}: id:${printerId} type:${type} state:${state} stateDesc:${stateDesc}")
                            }
                            else -> {}
                        }
                    } catch (e: Exception) {
                    }

                }
            }
        }
        // 注册广播
        requireActivity().registerReceiver(printReceiver, IntentFilter().apply {
            // The receiver is registered only for the connect-state and query-state actions.
            addAction("action_connect_state")
            addAction("action_query_printer_state")
        })
    }

    /**
     * Rebuilds devicesList from the attached USB devices; each entry gets the current printer's
     * type and id. A device matching the current config on USB name, product id and vendor id
     * keeps the current status, and the others show 0. A matching device's config then replaces
     * the current one and the printer is rebound.
     */
    private fun searchUsbDevices() {
        val lsUsbDevices = UsbDeviceScanner.getInstance().getUsbDevices(requireActivity())
        clearDevices()
        for (it in lsUsbDevices) {
            val item = PrintListBean()
            item.printerType = currentBean!!.printerType

            if (currentBean!!.printerConfig != null && currentBean!!.printerConfig?.getUsbName() == it.productName
                && currentBean!!.printerConfig?.getProductId() == it.productId
                && currentBean!!.printerConfig?.getVendorId() == it.vendorId
            ) {
                item.connectStatus = currentBean!!.connectStatus
            } else {
                item.connectStatus = 0
            }

            val printerConfig = PrinterConfig()
            printerConfig.setId(currentBean!!.id)
            printerConfig.setConnectMethod(ConnectMethod.USB)
            printerConfig.setUsbDeviceName(it.deviceName)
            printerConfig.setUsbName(it.productName)
            printerConfig.setProductId(it.productId)
            printerConfig.setVendorId(it.vendorId)
            item.printerConfig = printerConfig
            devicesList.add(item)
        }
        //绑定同名打印机
        for (it_adapter in devicesList) {
            if (currentBean?.printerConfig?.getUsbName() == it_adapter.printerConfig?.getUsbName() && currentBean?.printerConfig?.getProductId() == it_adapter.printerConfig?.getProductId() && currentBean?.printerConfig?.getVendorId() == it_adapter.printerConfig?.getVendorId()) {
                currentBean!!.printerConfig = it_adapter.printerConfig
                bindPrinter(currentBean!!)
            }
        }
        // 页面同步显示
        devicesAdapter?.setDevices(devicesList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun LocationBottomDialog(context: Activity) {
        CommonDialog.Builder().setContentLayout(R.layout.dialog_location)
            .setBackable(false)
            .setGravity(Gravity.CENTER)
            .callback {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setCancelOutside(false)
            .create()
            .show(context)
    }

    // 弹窗确认后执行传入的回调
    private fun showCallbackDialog(context: Activity, callback: () -> Unit) {
        CommonDialog.Builder()
            .callback {
                callback()
            }
            .create()
            .show(context)
    }
}
