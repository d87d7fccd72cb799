/*
 * Contract for objects that receive an Android Activity through setActivity.
 */
package net.soltazo.nvp.app.repository

import android.app.Activity

interface ActivityRequirer {
    fun setActivity(activity: Activity)
}
