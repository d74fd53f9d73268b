/*
 * Supplies singleton-component bindings for the taxi repository, the data-store repository and the
 * location manager, built from the Retrofit API service and the application context.
 */
package rs.jalrolix.customer.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import rs.jalrolix.customer.apiservice.TaxiApiService
import rs.jalrolix.customer.datastore.DataStoreRepository
import rs.jalrolix.customer.datastore.DataStoreRepositoryImpl
import rs.jalrolix.customer.location.GeoLocationManager
import rs.jalrolix.customer.repository.TaxiRepository

@InstallIn(SingletonComponent::class)
@Module
object AppModule {

	/**
	 * Unscoped, so each injection point gets a new TaxiRepository that shares the singleton API
	 * service.
	 */
	@Provides
	fun provideTaxiRepository(api: TaxiApiService) = TaxiRepository(api)

	@Provides
	fun provideDataStore(@ApplicationContext appContext: Context): DataStoreRepository {
		return DataStoreRepositoryImpl(appContext)
	}

	/**
	 * Takes the application context rather than an activity's.
	 */
	@Provides
	fun provideGeoLocationManager(@ApplicationContext context: Context): GeoLocationManager {
		return GeoLocationManager(context)
	}
}
