/*
 * Builds a Flow of PagingData from a suspend page-loading lambda, which createFlow wraps in a
 * PagingDataSource and passes to a Pager with the given config and initial key.
 */
package com.quarovo.base.paging

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

object PagerHelper {
  const val DEFAULT_PAGE_SIZE = 20

  fun <Key : Any, Value : Any> ViewModel.createFlow(
      key: Key? = null,
      config: PagingConfig = PagingConfig(DEFAULT_PAGE_SIZE, initialLoadSize = DEFAULT_PAGE_SIZE),
      pagingSource: suspend (PagingSource.LoadParams<Key>) -> PagingSource.LoadResult<Key, Value>
  ): Flow<PagingData<Value>> {
    // Paging calls this factory whenever it needs a new source, so each invalidation gets a fresh
    // PagingDataSource around the same lambda.
    return Pager(
        config,
        key
    ) { PagingDataSource(loadResult = { params: PagingSource.LoadParams<Key> ->
        // 加载异常转为 LoadResult.Error
        try {
          pagingSource(params)
        } catch (e: Exception) {
          PagingSource.LoadResult.Error(e)
        }
      }) }.flow
  }
}
