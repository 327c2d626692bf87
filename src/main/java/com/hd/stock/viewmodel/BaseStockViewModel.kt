/*
 * Base view model that gives subclasses the shared StockRepository instance.
 */
package com.hd.stock.viewmodel

import com.quarovo.base.viewmodel.BaseViewModel
import com.hd.stock.api.repository.StockRepository

/**
* 接管Repository 仓库
*/
open class BaseStockViewModel : BaseViewModel() {

    protected var repository: StockRepository = StockRepository.instance

}
