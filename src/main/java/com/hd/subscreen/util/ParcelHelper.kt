package com.hd.subscreen.util

import android.os.Parcel
import android.os.Parcelable

object ParcelHelper
{
	/**
	 * 将{@link Parcelable}序列化为二进制数组
	 * @param parcelable 需要序列化的对象
	 * @return 二进制数组
	 */
	fun marshall(parcelable: Parcelable): ByteArray?
	{
		val parcel = Parcel.obtain()
		// A freshly obtained Parcel may be reused from the pool, so writing starts explicitly at
		// offset 0.
		parcel.setDataPosition(0)
		parcelable.writeToParcel(parcel, 0)
		val bytes = parcel.marshall()
		// The returned array is already a separate copy, so the parcel can go back to the pool
		// before returning.
		parcel.recycle()
		return bytes
	}

	/**
	 * 将二进制数组反序列化为{@link Parcel}
	 * <p>
	 *     使用后需要调用{@link Parcel#recycle}方法，否则会无法回收该对象，以免内存泄露
	 * </p>
	 * @param bytes 要反序列化的二进制数组
	 * @return 装载数据的对象，使用后需要调用{@link Parcel#recycle}方法
	 */
	fun unmarshall(bytes: ByteArray): Parcel?
	{
		val parcel = Parcel.obtain()
		parcel.unmarshall(bytes, 0, bytes.size)
		// unmarshall leaves the position at the end of the data; rewind so reads start from the
		// first byte.
		parcel.setDataPosition(0)
		return parcel
	}
}
