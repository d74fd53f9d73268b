/*
 * Application class that lets Hilt set up dependency injection app-wide.
 */
package rs.jalrolix.customer

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class TaxiApplication : Hilt_TaxiApplication()
