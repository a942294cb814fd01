package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.ui.message.message_box.MessageBoxRepository;

/**
 * Builds MessageBoxRepository from RetrofitService alone. ViewModelScoped is recorded as metadata only.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_MessageBoxRepositoryFactory implements Factory<MessageBoxRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public RepositoryModule_MessageBoxRepositoryFactory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public MessageBoxRepository get() {
    return messageBoxRepository(retrofitServiceProvider.get());
  }

  public static RepositoryModule_MessageBoxRepositoryFactory create(Provider<RetrofitService> retrofitServiceProvider) {
    return new RepositoryModule_MessageBoxRepositoryFactory(retrofitServiceProvider);
  }

  public static MessageBoxRepository messageBoxRepository(RetrofitService retrofitService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.messageBoxRepository(retrofitService));
  }
}
