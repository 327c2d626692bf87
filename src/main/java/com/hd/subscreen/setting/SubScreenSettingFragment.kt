/*
 * Sets up the sub-screen settings page: a three-column grid of advert image slots and a spinner
 * for the rotation interval, both backed by AdvertManager. Clicking an empty slot marks it pending
 * and opens the system document picker for images. The picked Uri goes back to the manager, which
 * saves it and calls onAdvertUpdated so the grid redraws that cell. The close button on a slot
 * clears it the same way, and a spinner selection saves the matching interval.
 */
package com.hd.subscreen.setting

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarovo.base.touch.ClickRateLimiter
import com.quarovo.common.widget.TitleBaseFragment
import com.hd.subscreen.R
import com.hd.subscreen.adapter.SelectImageAdapter
import com.hd.subscreen.bean.Advert
import com.hd.subscreen.databinding.FragmentSubscreenSettingBinding
import com.hd.subscreen.setting.advert.AdvertManager
import com.hd.subscreen.setting.advert.AdvertUpdateListener

class SubScreenSettingFragment : TitleBaseFragment<FragmentSubscreenSettingBinding>(), 
    AdvertUpdateListener, AdapterView.OnItemSelectedListener {

    private val advertManager = AdvertManager()
    private var imageAdapter: SelectImageAdapter? = null
    /**
     * Intervals in milliseconds, indexed by spinner position; they must stay in the same order as
     * the setting_interval string array, so that, for example, position 2 saves 20000L.
     */
    private val intervalValues = arrayListOf(10000L, 15000L, 20000L, 30000L)
    private lateinit var intervalLabels: Array<String>
    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; a cancelled pick delivers a null Uri.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        onImagePicked(uri)
    }

    override fun setContentView(): Int = R.layout.fragment_subscreen_setting

    override fun getTitle(): String = "副屏设置"

    override fun init(viewDataBinding: FragmentSubscreenSettingBinding, savedInstanceState: Bundle?) {
        // Loading must come first so the store holds exactly three slots before the adapter reads
        // them below.
        advertManager.loadAdverts(3)
        advertManager.setUpdateListener(this)

        val verDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.select_image_divider)?.let {
            verDivider.setDrawable(it)
        }
        val horDivider = DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.select_image_divider)?.let {
            horDivider.setDrawable(it)
        }

        imageAdapter = SelectImageAdapter()
        imageAdapter?.addChildClickViewIds(R.id.close)
        imageAdapter?.setOnItemChildClickListener { adapter, view, position ->
            onCloseChildClick(adapter, view, position)
        }
        // Shows the stored list; later edits are redrawn one position at a time through
        // onAdvertUpdated.
        imageAdapter?.setNewInstance(advertManager.getScreenAdvert()?.adverts)
        imageAdapter?.setOnItemClickListener { adapter, view, position ->
            onAdvertItemClick(adapter, view, position)
        }
        val imageRecyclerView = viewDataBinding.selectImage
        imageRecyclerView.layoutManager = GridLayoutManager(context, 3)
        imageRecyclerView.adapter = imageAdapter
        imageRecyclerView.addItemDecoration(verDivider)
        imageRecyclerView.addItemDecoration(horDivider)

        intervalLabels = resources.getStringArray(R.array.setting_interval)
        val settingInterval = viewDataBinding.settingInterval
        settingInterval.adapter = ArrayAdapter(requireContext(), R.layout.adapter_interval_spinner, intervalLabels)
        settingInterval.onItemSelectedListener = this
        // Selects the entry whose value equals the stored interval; an interval not in the list
        // leaves the spinner on its first entry.
        for (i in intervalValues.indices) {
            if (advertManager.getScreenAdvert()?.interval == intervalValues[i]) settingInterval.setSelection(i)
        }
    }

    private fun onCloseChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickRateLimiter.isFastClick()) return
        val advert = adapter.getItem(position) as Advert
        advertManager.clearAdvert(advert)
    }

    private fun onAdvertItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickRateLimiter.isFastClick()) return
        val advert = adapter.getItem(position) as Advert
        // Only an empty or already pending slot opens the picker; a slot that already has an image
        // must be closed first.
        if (advertManager.selectAdvert(advert)) {
            imagePicker.launch(arrayOf("image/*"))
        }
    }

    private fun onImagePicked(uri: Uri?) {
        advertManager.applyUri(uri)
    }

    override fun onAdvertUpdated(position: Int, advert: Advert, adverts: List<Advert>) {
        imageAdapter?.notifyItemChanged(position)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        advertManager.setInterval(intervalValues[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
