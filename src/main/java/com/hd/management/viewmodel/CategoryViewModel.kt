/*
 * Loads the category tree from the repository, flattens it depth-first into one shared list and
 * publishes that list through LiveData. Adding, deleting and renaming each run a repository check
 * and then an update, and mark EditState as edited. Add and delete then reload with the query
 * params saved by queryCategory, so queryCategory must run first. The same list instance is posted
 * to every list LiveData. The tree can also be converted into nested SelectorNode lists.
 */
package com.hd.management.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quarovo.base.AppConfig
import com.quarovo.base.api.response.QueryCategoryResp
import com.quarovo.base.viewmodel.SingleLiveEvent
import com.quarovo.common.widget.multipleselector.SelectorNode
import com.hd.management.api.request.UpdateGoodsClassifySortDTO
import com.hd.management.bean.CategoryLiveData
import com.hd.management.constant.EditState
import kotlinx.coroutines.launch

class CategoryViewModel : BaseGoodsManagementViewMode() {
    /**
     * Rebuilt in place on every reload, so any list already handed to an observer changes with it.
     */
    private val categoryList = ArrayList<CategoryLiveData>()
    val categoryListLiveData = MutableLiveData<ArrayList<CategoryLiveData>>()
    val addResultLiveData = MutableLiveData<ArrayList<CategoryLiveData>>()
    var itemName: String = ""
    val positionLiveData = MutableLiveData<Int>()
    /**
     * Assigned only in queryCategory; reads in submitCategory and deleteCategory throw
     * UninitializedPropertyAccessException if it was never set.
     */
    private lateinit var cateGoryParams: MutableMap<String, Any>
    val updateSuccessEvent = SingleLiveEvent<Boolean>()


    val deleteResultLiveData = MutableLiveData<ArrayList<CategoryLiveData>>()
    /**
     * Pre-order walk: a parent is appended before its children, each child carrying its parent's
     * id. Only level 2 gets type "1". Example: root A holding B, which holds C, yields A(parent
     * "0", level 0, type "0"), B(parent A, level 1, type "0"), C(parent B, level 2, type "1").
     */
    private fun addChildrenToList(list: List<QueryCategoryResp.Children>, parentId: String, level: Int) {
        val type = if (level == 2) "1" else "0"
        list.forEach {
            val id = it.id.toString()
            val childrenList = it.children
            val hasChildren = !(childrenList.isNullOrEmpty())
            categoryList.add(CategoryLiveData(id, it.itemName, parentId, type, hasChildren, level, it.itemCode))
            if (childrenList != null && hasChildren) {
                addChildrenToList(childrenList, id, level + 1)
            }
        }

    }

    private suspend fun getCateGoryResult(params: MutableMap<String, Any>) {
        val list = repository.queryCategory(params)?.records
        // Cleared before the empty check, so a null or empty response leaves an empty list rather
        // than stale entries.
        categoryList.clear()
        if (list.isNullOrEmpty()) return
        addChildrenToList(list, "0", 0)
    }

    private fun toCategorySelectorNode(list: List<QueryCategoryResp.Children>?): List<SelectorNode>? {
        // Returns null for a null or empty list, so leaf nodes end up with next = null.
        if (list.isNullOrEmpty() || list.isEmpty()) return null
        val nodeList = ArrayList<SelectorNode>()
        list.forEach {
            val selectorNode = SelectorNode()
            selectorNode.id = it.id.toString()
            selectorNode.title = it.itemName
            selectorNode.next = toCategorySelectorNode(it.children)
            nodeList.add(selectorNode)
        }
        return nodeList
    }

    private fun submitCategory(params: MutableMap<String, Any>) {

        viewModelScope.launch {
            // Either failed check ends the coroutine without emitting anything.
            if (!repository.verificationCategoryName(params)) return@launch
            if (!repository.updateCategory(params)) return@launch
            EditState.edit()
            getCateGoryResult(cateGoryParams)
            addResultLiveData.value = categoryList

        }
    }

    /**
     * 新增二级分类
     * @param parentId
     * @param itemName
     */
    fun addCategory(parentId: String, itemName: String) {
        submitCategory(
            hashMapOf(
                "itemName" to itemName,
                "parentId" to parentId,
                "type" to (if (!AppConfig.isTypeOne()) 2 else 1)
            )
        )
    }

    /**
     * 新增一级分类
     * @param itemName
     */
    fun addTopCategory(itemName: String) {
        submitCategory(
            hashMapOf(
                "itemName" to itemName,
                "type" to (if (AppConfig.isTypeOne()) 1 else 2)
            )
        )
    }

    fun deleteCategory(id: String) {
        val params = hashMapOf("id" to id, "type" to (if (AppConfig.isTypeOne()) 1 else 2))
        viewModelScope.launch {
            // A null verification result aborts before the delete call.
            repository.verificationDeleteCategory(params) ?: return@launch
            if (!repository.deleteCategory(params)) return@launch
            EditState.edit()
            getCateGoryResult(cateGoryParams)
            deleteResultLiveData.value = categoryList

        }
    }

    fun queryCategory() {
        showProgressDialog()
        // Asks for page 1 with Int.MAX_VALUE as the page size, so the whole tree comes back in one
        // request.
        cateGoryParams = hashMapOf("current" to 1, "size" to Int.MAX_VALUE.toString(), "type" to (if (!AppConfig.isTypeOne()) 2 else 1))
        viewModelScope.launch {
            getCateGoryResult(cateGoryParams)
            categoryListLiveData.value = categoryList
            dismissProgressDialog()
        }
    }

    fun updateGoodsClassifySort(mGoodsItems: MutableList<UpdateGoodsClassifySortDTO.GoodsItems>) {
        val updateGoodsClassifySortDTO = UpdateGoodsClassifySortDTO(mGoodsItems)
        viewModelScope.launch {
            val result = repository.updateGoodsClassifySort(updateGoodsClassifySortDTO)
            // Only a "SUCCESS" state fires the event; any other state emits nothing.
            if (result.state == "SUCCESS") {
                updateSuccessEvent.value = true
            }

        }
    }

    /**
     * 更新子分类名称
     * @param parentId 子分类id
     * @param itemName 子分类名称
     * @param position 子分类位置
     */
    fun updateSonCategory(parentId: String, itemName: String, position: Int) {
        val params = hashMapOf("itemName" to itemName, "id" to parentId, "type" to (if (!AppConfig.isTypeOne()) 2 else 1))
        viewModelScope.launch {
            if (!repository.verificationCategoryName(params)) return@launch
            if (!repository.updateCategory(params)) return@launch
            EditState.edit()
            // itemName is set before positionLiveData, so an observer of the position reads the
            // new name.
            this@CategoryViewModel.itemName = itemName
            positionLiveData.value = position
        }
    }

    fun toCategorySelectorNodeList(src: List<QueryCategoryResp.Children>): List<SelectorNode> {
        // src must be non-empty; otherwise the helper returns null and the !! throws
        // NullPointerException.
        return toCategorySelectorNode(src)!!
    }

}
