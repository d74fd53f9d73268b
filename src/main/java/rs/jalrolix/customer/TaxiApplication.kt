package rs.jalrolix.customer

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class TaxiApplication : Application()
