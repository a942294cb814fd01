package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.room.dao.DriverControlDao;
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao;
import norsaria.driver.mobileapp.room.dao.OrderDao;
import norsaria.driver.mobileapp.service.ServiceRepository;
import norsaria.driver.mobileapp.sound.SoundPlayService;
import norsaria.driver.mobileapp.sound.TtsPlayService;

/**
 * Service-scoped repository: one ServiceRepository per service component.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideServiceRepositoryFactory implements Factory<ServiceRepository> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<SoundPlayService> soundPlayProvider;

  private final Provider<TtsPlayService> ttsPlayProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderCompanyDao> orderCompanyDaoProvider;

  private final Provider<DriverControlDao> driverControlDaoProvider;

  public ServiceModule_ProvideServiceRepositoryFactory(Provider<PreferencesService> preferencesServiceProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<SoundPlayService> soundPlayProvider,
      Provider<TtsPlayService> ttsPlayProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderCompanyDao> orderCompanyDaoProvider,
      Provider<DriverControlDao> driverControlDaoProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.soundPlayProvider = soundPlayProvider;
    this.ttsPlayProvider = ttsPlayProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.orderCompanyDaoProvider = orderCompanyDaoProvider;
    this.driverControlDaoProvider = driverControlDaoProvider;
  }

  @Override
  public ServiceRepository get() {
    return provideServiceRepository(preferencesServiceProvider.get(), retrofitServiceProvider.get(), soundPlayProvider.get(), ttsPlayProvider.get(), orderDaoProvider.get(), orderCompanyDaoProvider.get(), driverControlDaoProvider.get());
  }

  public static ServiceModule_ProvideServiceRepositoryFactory create(Provider<PreferencesService> preferencesServiceProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<SoundPlayService> soundPlayProvider,
      Provider<TtsPlayService> ttsPlayProvider,
      Provider<OrderDao> orderDaoProvider,
      Provider<OrderCompanyDao> orderCompanyDaoProvider,
      Provider<DriverControlDao> driverControlDaoProvider) {
    return new ServiceModule_ProvideServiceRepositoryFactory(preferencesServiceProvider, retrofitServiceProvider, soundPlayProvider, ttsPlayProvider, orderDaoProvider, orderCompanyDaoProvider, driverControlDaoProvider);
  }

  public static ServiceRepository provideServiceRepository(PreferencesService preferencesService, RetrofitService retrofitService, SoundPlayService soundPlay, TtsPlayService ttsPlay, OrderDao orderDao, OrderCompanyDao orderCompanyDao, DriverControlDao driverControlDao) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideServiceRepository(preferencesService, retrofitService, soundPlay, ttsPlay, orderDao, orderCompanyDao, driverControlDao));
  }
}
