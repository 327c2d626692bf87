/*
 * A NavHostFragment whose root view is a WindowFrameLayout, so that each destination shown in it
 * receives window insets.
 */
package com.quarovo.common.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment

class WindowNavHostFragment : NavHostFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = inflater.context
        // The root view takes this fragment's own id.
        return WindowFrameLayout(context).also { it.id = id }
    }
}
