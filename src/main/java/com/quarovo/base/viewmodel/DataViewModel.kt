/*
 * Generic database view model for one entity type and its matching DAO.
 */
package com.quarovo.base.viewmodel

import android.app.Application
import com.quarovo.base.room.BaseDao
import com.quarovo.base.room.DatabaseViewModel

abstract class DataViewModel<Entity : Any, DAO : BaseDao<Entity>>(application: Application) :
    DatabaseViewModel<Entity, DAO>(application)
