/*
 * Holds one code row's text and its state, which the two setters derive. A non-empty value marks
 * the entry complete and a non-empty perValue marks it in progress. Clearing value resets the
 * entry to not complete. Equality and hash use only value, so two entries count as duplicates when
 * their values match, including two entries whose value is null.
 */
package com.quarovo.common.widget.codeinput

import android.widget.TextView

class InputEntity() {
    var inputType = INPUT_TYPE_NOT_COMPLETE

    var value: String? = null
        set(value) {
            if (value.isNullOrEmpty()) {
                inputType = INPUT_TYPE_NOT_COMPLETE
                // Clearing perValue goes through its setter, which sets the not-complete state
                // again.
                perValue = null
            } else inputType = INPUT_TYPE_COMPLETE
            field = value
        }

    var perValue: String? = null
        set(value) {
            if (value.isNullOrEmpty()) {
                inputType = INPUT_TYPE_NOT_COMPLETE
            } else inputType = INPUT_TYPE_PROCESS
            field = value
        }
    /**
     * The row's edit field, attached by the adapter on bind; null until the row is shown.
     */
    var view: TextView? = null

    constructor(value: String) : this() {
        this.value = value
    }

    companion object {
        const val INPUT_TYPE_NOT_COMPLETE = 0

        const val INPUT_TYPE_PROCESS = 1

        const val INPUT_TYPE_COMPLETE = 2

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as InputEntity
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String {
        return "InputEntity(inputType=$inputType, value=$value, perValue=$perValue)"
    }


}
