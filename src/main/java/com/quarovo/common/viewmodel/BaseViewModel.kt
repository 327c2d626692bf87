/*
 * An empty abstract ViewModel that other view models can extend.
 */
package com.quarovo.common.viewmodel

import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

}
