/*
 * Adapts a suspend lambda into a PagingSource, passing each load request to it unchanged.
 */
package com.quarovo.base.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

class PagingDataSource<Key : Any, Value : Any>(
    private val loadResult: (suspend (PagingSource.LoadParams<Key>) -> PagingSource.LoadResult<Key, Value>)
) : PagingSource<Key, Value>() {

  /**
   * Returning null gives Paging no key to resume from when it refreshes.
   */
  override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
    return null
  }

  override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
    return loadResult(params)
  }
}
