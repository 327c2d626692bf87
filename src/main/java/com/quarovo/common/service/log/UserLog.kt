/*
 * Wraps a Bundle as a Parcelable so one log record can cross the Binder into LogService. Parceling
 * writes and reads only that bundle, and equality, hashing and copy all delegate to it.
 */
package com.quarovo.common.service.log

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/**
 * 用户日志模型类
 */
class UserLog(
    private val bundle: Bundle,
) : Parcelable {

    /**
     * 获取日志内容
     */
    val data: Bundle
        get() = bundle

    /**
     * 数据类方法: 解构
     */
    operator fun component1(): Bundle {
        return bundle
    }

    /**
     * 数据类方法: copy
     */
    fun copy(data: Bundle = this.bundle): UserLog {
        return UserLog(data)
    }

    /**
     * Parcelable 方法: 传输描述
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable 方法: 传输扁平化
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeBundle(bundle)
    }

    /**
     * 数据类方法: 相等性判断
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLog) return false

        // Bundle does not override equals, so two UserLogs are equal only when they share the same
        // Bundle instance.
        if (bundle != other.bundle) return false

        return true
    }

    /**
     * 数据类方法: 哈希计算
     */
    override fun hashCode(): Int {
        return bundle.hashCode()
    }

    /**
     * 数据类方法: 调试输出
     */
    override fun toString(): String {
        return "UserLog(data=$bundle)"
    }

    companion object CREATOR : Parcelable.Creator<UserLog> {
        override fun createFromParcel(parcel: Parcel): UserLog {
            // The !! fails if the parcel holds a null bundle, but writeToParcel always writes the
            // non-null one it holds.
            return UserLog(parcel.readBundle()!!)
        }

        override fun newArray(size: Int): Array<UserLog?> {
            return arrayOfNulls(size)
        }
    }
}
