/*
 * Captures List<PrintListBean> as a runtime type so Gson can deserialize the printer list.
 */
package com.quarovo.common.service

import com.example.printlibrary.bean.PrintListBean
import com.google.gson.reflect.TypeToken

class PrintListTypeToken : TypeToken<List<PrintListBean>>()
