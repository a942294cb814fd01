/*
 * Builds ChatRepository by resolving RetrofitService on each get() and passing it to
 * RepositoryModule.chatRepository, which must not return null or a NullPointerException is thrown.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.ui.message.chat.ChatRepository;

/**
 * Builds ChatRepository from RetrofitService alone. ViewModelScoped is recorded as metadata only.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ChatRepositoryFactory implements Factory<ChatRepository> {
  /**
   * Resolved again on every get(); whether that yields one shared RetrofitService depends on how
   * its own binding is scoped.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  public RepositoryModule_ChatRepositoryFactory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public ChatRepository get() {
    return chatRepository(retrofitServiceProvider.get());
  }

  /**
   * Wraps a provider without resolving it, so the RetrofitService is not requested until get()
   * runs.
   */
  public static RepositoryModule_ChatRepositoryFactory create(Provider<RetrofitService> retrofitServiceProvider) {
    return new RepositoryModule_ChatRepositoryFactory(retrofitServiceProvider);
  }

  public static ChatRepository chatRepository(RetrofitService retrofitService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.chatRepository(retrofitService));
  }
}
