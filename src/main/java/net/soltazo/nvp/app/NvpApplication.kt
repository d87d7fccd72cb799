/*
 * Registers the application class with Hilt so dependency injection is available app-wide.
 */
package net.soltazo.nvp.app

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class NvpApplication : Hilt_NvpApplication()
