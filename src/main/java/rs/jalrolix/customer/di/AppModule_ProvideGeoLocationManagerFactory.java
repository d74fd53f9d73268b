/*
 * Dagger factory for GeoLocationManager: get pulls a Context from the provider on every call and
 * passes it to AppModule.INSTANCE.provideGeoLocationManager, while create and the static method
 * let callers build the factory or reach the module method directly.
 */
package rs.jalrolix.customer.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import rs.jalrolix.customer.location.GeoLocationManager;

public final class AppModule_ProvideGeoLocationManagerFactory implements Factory<GeoLocationManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideGeoLocationManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoLocationManager get() {
    return provideGeoLocationManager(contextProvider.get());
  }

  public static AppModule_ProvideGeoLocationManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideGeoLocationManagerFactory(contextProvider);
  }

  public static GeoLocationManager provideGeoLocationManager(Context context) {
    // Throws NullPointerException if the module method returns null, since a provides method may
    // not yield null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideGeoLocationManager(context));
  }
}
