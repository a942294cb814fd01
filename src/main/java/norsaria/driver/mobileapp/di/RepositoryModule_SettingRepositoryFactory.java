/*
 * Builds a SettingRepository from the Retrofit API service alone, through
 * RepositoryModule.INSTANCE.settingRepository. The single provider is stored at construction and
 * resolved on each get(), after which the not-null check guards the module's result.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.ui.setting.SettingRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_SettingRepositoryFactory implements Factory<SettingRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public RepositoryModule_SettingRepositoryFactory(
      Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public SettingRepository get() {
    // Nothing is cached here. The ViewModelScoped metadata above is what keeps one repository per
    // view model.
    return settingRepository(retrofitServiceProvider.get());
  }

  public static RepositoryModule_SettingRepositoryFactory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    return new RepositoryModule_SettingRepositoryFactory(retrofitServiceProvider);
  }

  /**
   * Can be called directly with an existing service and applies the same null check as get().
   */
  public static SettingRepository settingRepository(RetrofitService retrofitService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.settingRepository(retrofitService));
  }
}
