package com.quarovo.base.utils

/**
 * Iterates the larger map, or the argument when sizes are equal, and looks up each entry in the
 * other map; a missing key reads as null. For example, {a=1} against {a=1,b=2} fails on b.
 */
fun <K, V> Map<K, V>.equalsContent(map: Map<K, V>): Boolean {
    if (this.size > map.size){
        for ((key, value) in this){
            if (map[key] != value){
                return false
            }
        }
    }else{
        for ((key, value) in map){
            if (this[key] != value){
                return false
            }
        }
    }
    return true
}
