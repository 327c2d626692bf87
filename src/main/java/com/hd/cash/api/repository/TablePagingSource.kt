/*
 * Supplies Paging 3 with table records for one area, requesting 1-based page numbers through
 * CashRepository.getTableList. Keys step by one, and an empty page ends paging.
 */
package com.hd.cash.api.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.hd.cash.api.request.GetTableDTO
import com.hd.cash.api.response.TablePage

/**
 * 展示桌台列表的PagingSource。
 */
class TablePagingSource(
    private val service: CashRepository,
    private val tableAreaId: Long,
    /** 是否筛除被使用的桌台(peopleNum==0为空闲桌台)。*/
    private val filterUsedTable: Boolean = false
) : PagingSource<Int, TablePage.Records>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TablePage.Records> {
        return try {
            val position = params.key ?: 1
            val loadSize = params.loadSize
            val getTableDTO = GetTableDTO(tableAreaId, position, loadSize)
            val page = service.getTableList(getTableDTO)
            val data = page?.records ?: ArrayList()
            val prevKey = if (position > 1) position - 1 else null
            val nextKey = if (data.isNotEmpty()) position + 1 else null
            // Filtering happens after the fetch, so a page can hold fewer rows than loadSize while
            // nextKey still follows the unfiltered result. For example, 20 rows that are all
            // occupied give an empty page with nextKey position + 1.
            LoadResult.Page(data.filter { !(filterUsedTable && it.peopleNum != 0) }, prevKey, nextKey)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TablePage.Records>): Int? {
        // Returning null makes every refresh restart from page 1.
        return null
    }
}
