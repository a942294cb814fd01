/*
 * Builds a SignatureRepository from the Retrofit API service, a FileRetrofitService and the
 * preferences service, delegating to RepositoryModule.INSTANCE.provideSignatureRepository. The
 * providers stay unresolved until get(), which pulls all three in order and runs the module's
 * result through the not-null check. The class stores no repository of its own.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.retrofit.FileRetrofitService;
import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.ui.sign.model.SignatureRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSignatureRepositoryFactory implements Factory<SignatureRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  /**
   * Resolved between the API service and the preferences service. Supplying a different
   * FileRetrofitService binding changes which file service the repository receives without
   * touching this class.
   */
  private final Provider<FileRetrofitService> fileServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  public RepositoryModule_ProvideSignatureRepositoryFactory(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<FileRetrofitService> fileServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.fileServiceProvider = fileServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
  }

  @Override
  public SignatureRepository get() {
    // Resolution order is API service, then file service, then preferences. An exception from an
    // earlier provider stops the later ones and the module call.
    return provideSignatureRepository(retrofitServiceProvider.get(), fileServiceProvider.get(), preferencesServiceProvider.get());
  }

  public static RepositoryModule_ProvideSignatureRepositoryFactory create(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<FileRetrofitService> fileServiceProvider,
      Provider<PreferencesService> preferencesServiceProvider) {
    return new RepositoryModule_ProvideSignatureRepositoryFactory(retrofitServiceProvider, fileServiceProvider, preferencesServiceProvider);
  }

  /**
   * Throws NullPointerException when the module yields null.
   */
  public static SignatureRepository provideSignatureRepository(RetrofitService retrofitService,
      FileRetrofitService fileService, PreferencesService preferencesService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSignatureRepository(retrofitService, fileService, preferencesService));
  }
}
