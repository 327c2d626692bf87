package com.quarovo.base.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/**
 * A view model over one Room entity and its DAO.
 */
abstract class DatabaseViewModel<Entity : Any, DAO : BaseDao<Entity>>(application: Application) :
    AndroidViewModel(application)
