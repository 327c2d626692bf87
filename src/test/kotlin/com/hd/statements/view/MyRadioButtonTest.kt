/*
 * Checks that a second call to setChoice rebuilds MyRadioButton's children: three choices followed
 * by two must leave exactly two child views.
 */
package com.hd.statements.view

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class MyRadioButtonTest {
    /** Setting the choices again shows the new ones only. */
    @Test
    fun newChoicesReplaceTheOldOnes() {
        val row = MyRadioButton(ApplicationProvider.getApplicationContext())
        row.setChoice(arrayOf("今日", "本周", "本月"))
        row.setChoice(arrayOf("全部", "微信"))
        assertEquals(2, row.childCount)
    }
}
