package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import javax.inject.Provider;

import norsaria.driver.mobileapp.resources.ResourceContextService;

/**
 * Singleton binding, cached by the component; the module is handed the application Context.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ResourcesModule_ProvideResourcesContextFactory implements Factory<ResourceContextService> {
  private final Provider<Context> contextProvider;

  public ResourcesModule_ProvideResourcesContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceContextService get() {
    return provideResourcesContext(contextProvider.get());
  }

  public static ResourcesModule_ProvideResourcesContextFactory create(Provider<Context> contextProvider) {
    return new ResourcesModule_ProvideResourcesContextFactory(contextProvider);
  }

  public static ResourceContextService provideResourcesContext(Context context) {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideResourcesContext(context));
  }
}
