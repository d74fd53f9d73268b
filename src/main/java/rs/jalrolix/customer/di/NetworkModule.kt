/*
 * Builds the network stack: a base URL string feeds one Retrofit instance with Gson conversion,
 * and that instance generates the singleton TaxiApiService implementation.
 */
package rs.jalrolix.customer.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rs.jalrolix.customer.apiservice.TaxiApiService

@InstallIn(SingletonComponent::class)
@Module
object NetworkModule {

	@Provides
	fun provideBaseUrl(): String {
		// The system property "backend.url" points the app at another backend, e.g. the stand-in.
		return System.getProperty("backend.url", "https://www.backend.example/api/")
	}

	/**
	 * Retrofit.Builder throws on a base URL without a trailing slash, so a backend.url override
	 * must end in "/".
	 */
	@Singleton
	@Provides
	fun provideRetrofit(baseUrl: String): Retrofit =
		Retrofit.Builder()
			.baseUrl(baseUrl)
			.addConverterFactory(GsonConverterFactory.create())
			.build()


	@Singleton
	@Provides
	fun provideApiService(retrofit: Retrofit): TaxiApiService {
		return retrofit.create(TaxiApiService::class.java)
	}

}
