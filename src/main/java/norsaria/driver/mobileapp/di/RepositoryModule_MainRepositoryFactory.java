/*
 * Builds the MainRepository from seven dependencies: the Retrofit API service, preferences, login
 * info, three Room DAOs and the sound player. It passes them to
 * RepositoryModule.INSTANCE.mainRepository. The constructor only stores the providers, and nothing
 * is resolved until get() runs. Each get() resolves every provider again and calls the module
 * again, because this class keeps no result. The ViewModelScoped metadata, not this class, is what
 * ties the repository to a view model's lifetime.
 */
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
import norsaria.driver.mobileapp.ui.main.model.MainRepository;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_MainRepositoryFactory implements Factory<MainRepository> {
  /**
   * Providers rather than instances are stored, so each dependency is obtained only when get()
   * runs and the factory can be built before its dependencies exist.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<LoginInfo> loginInfoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<LocateDao> locateDaoProvider;

  private final Provider<OrderCompanyDao> orderCompanyDaoProvider;

  private final Provider<SoundPlay> soundPlayProvider;

  public RepositoryModule_MainRepositoryFactory(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<LoginInfo> loginInfoProvider, Provider<OrderDao> orderDaoProvider,
      Provider<LocateDao> locateDaoProvider, Provider<OrderCompanyDao> orderCompanyDaoProvider,
      Provider<SoundPlay> soundPlayProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.loginInfoProvider = loginInfoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.locateDaoProvider = locateDaoProvider;
    this.orderCompanyDaoProvider = orderCompanyDaoProvider;
    this.soundPlayProvider = soundPlayProvider;
  }

  @Override
  public MainRepository get() {
    // Providers are resolved left to right in the module method's parameter order. If one throws,
    // the later providers are never resolved and the module is not called.
    return mainRepository(retrofitServiceProvider.get(), preferenceServiceProvider.get(), loginInfoProvider.get(), orderDaoProvider.get(), locateDaoProvider.get(), orderCompanyDaoProvider.get(), soundPlayProvider.get());
  }

  public static RepositoryModule_MainRepositoryFactory create(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferencesService> preferenceServiceProvider,
      Provider<LoginInfo> loginInfoProvider, Provider<OrderDao> orderDaoProvider,
      Provider<LocateDao> locateDaoProvider, Provider<OrderCompanyDao> orderCompanyDaoProvider,
      Provider<SoundPlay> soundPlayProvider) {
    return new RepositoryModule_MainRepositoryFactory(retrofitServiceProvider, preferenceServiceProvider, loginInfoProvider, orderDaoProvider, locateDaoProvider, orderCompanyDaoProvider, soundPlayProvider);
  }

  /**
   * Static entry that bypasses providers entirely, so a caller already holding the seven objects
   * can build a repository and still get the same null check.
   */
  public static MainRepository mainRepository(RetrofitService retrofitService,
      PreferencesService preferenceService, LoginInfo loginInfo, OrderDao orderDao,
      LocateDao locateDao, OrderCompanyDao orderCompanyDao, SoundPlay soundPlay) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.mainRepository(retrofitService, preferenceService, loginInfo, orderDao, locateDao, orderCompanyDao, soundPlay));
  }
}
