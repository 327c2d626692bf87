/*
 * Declares an empty singleton object with no members or state.
 */
package com.hd.statements.singleton

object SingletonHolder {
}
