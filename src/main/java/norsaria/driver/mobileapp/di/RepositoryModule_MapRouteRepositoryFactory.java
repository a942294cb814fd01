package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.model.LoginInfo;
import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.room.dao.LocateDao;
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao;
import norsaria.driver.mobileapp.room.dao.OrderDao;
import norsaria.driver.mobileapp.sound.SoundPlay;
import norsaria.driver.mobileapp.ui.route.model.MapRouteRepository;

/**
 * Builds MapRouteRepository from the same seven dependencies as MainRepository.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_MapRouteRepositoryFactory implements Factory<MapRouteRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<LoginInfo> loginInfoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<LocateDao> locateDaoProvider;

  private final Provider<OrderCompanyDao> orderCompanyDaoProvider;

  private final Provider<SoundPlay> soundPlayProvider;

  public RepositoryModule_MapRouteRepositoryFactory(Provider<RetrofitService> retrofitServiceProvider, Provider<PreferencesService> preferenceServiceProvider, Provider<LoginInfo> loginInfoProvider, Provider<OrderDao> orderDaoProvider, Provider<LocateDao> locateDaoProvider, Provider<OrderCompanyDao> orderCompanyDaoProvider, Provider<SoundPlay> soundPlayProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.loginInfoProvider = loginInfoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.locateDaoProvider = locateDaoProvider;
    this.orderCompanyDaoProvider = orderCompanyDaoProvider;
    this.soundPlayProvider = soundPlayProvider;
  }

  @Override
  public MapRouteRepository get() {
    return mapRouteRepository(retrofitServiceProvider.get(), preferenceServiceProvider.get(), loginInfoProvider.get(), orderDaoProvider.get(), locateDaoProvider.get(), orderCompanyDaoProvider.get(), soundPlayProvider.get());
  }

  public static RepositoryModule_MapRouteRepositoryFactory create(Provider<RetrofitService> retrofitServiceProvider, Provider<PreferencesService> preferenceServiceProvider, Provider<LoginInfo> loginInfoProvider, Provider<OrderDao> orderDaoProvider, Provider<LocateDao> locateDaoProvider, Provider<OrderCompanyDao> orderCompanyDaoProvider, Provider<SoundPlay> soundPlayProvider) {
    return new RepositoryModule_MapRouteRepositoryFactory(retrofitServiceProvider, preferenceServiceProvider, loginInfoProvider, orderDaoProvider, locateDaoProvider, orderCompanyDaoProvider, soundPlayProvider);
  }

  public static MapRouteRepository mapRouteRepository(RetrofitService retrofitService, PreferencesService preferenceService, LoginInfo loginInfo, OrderDao orderDao, LocateDao locateDao, OrderCompanyDao orderCompanyDao, SoundPlay soundPlay) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.mapRouteRepository(retrofitService, preferenceService, loginInfo, orderDao, locateDao, orderCompanyDao, soundPlay));
  }
}
