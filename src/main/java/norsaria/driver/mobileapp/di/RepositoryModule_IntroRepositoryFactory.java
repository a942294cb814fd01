package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.model.LoginInfo;
import norsaria.driver.mobileapp.model.WebAddress;
import norsaria.driver.mobileapp.retrofit.BaseRetrofitService;
import norsaria.driver.mobileapp.room.dao.DriverControlDao;
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao;
import norsaria.driver.mobileapp.room.dao.OrderDao;
import norsaria.driver.mobileapp.ui.intro.model.IntroRepository;

/**
 * Builds IntroRepository from the shared OkHttpClient, BaseRetrofitService and WebAddress, the
 * login state and three DAOs. ViewModelScoped is recorded as metadata only.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_IntroRepositoryFactory implements Factory<IntroRepository> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<BaseRetrofitService> baseRetrofitServiceProvider;

  private final Provider<WebAddress> apiInfoProvider;

  private final Provider<LoginInfo> loginInfoProvider;

  private final Provider<OrderDao> orderDaoProvider;

  private final Provider<OrderCompanyDao> orderCompanyDaoProvider;

  private final Provider<DriverControlDao> driverControlDaoProvider;

  public RepositoryModule_IntroRepositoryFactory(Provider<OkHttpClient> okHttpClientProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<BaseRetrofitService> baseRetrofitServiceProvider, Provider<WebAddress> apiInfoProvider, Provider<LoginInfo> loginInfoProvider, Provider<OrderDao> orderDaoProvider, Provider<OrderCompanyDao> orderCompanyDaoProvider, Provider<DriverControlDao> driverControlDaoProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.baseRetrofitServiceProvider = baseRetrofitServiceProvider;
    this.apiInfoProvider = apiInfoProvider;
    this.loginInfoProvider = loginInfoProvider;
    this.orderDaoProvider = orderDaoProvider;
    this.orderCompanyDaoProvider = orderCompanyDaoProvider;
    this.driverControlDaoProvider = driverControlDaoProvider;
  }

  @Override
  public IntroRepository get() {
    return introRepository(okHttpClientProvider.get(), preferencesServiceProvider.get(), baseRetrofitServiceProvider.get(), apiInfoProvider.get(), loginInfoProvider.get(), orderDaoProvider.get(), orderCompanyDaoProvider.get(), driverControlDaoProvider.get());
  }

  public static RepositoryModule_IntroRepositoryFactory create(Provider<OkHttpClient> okHttpClientProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<BaseRetrofitService> baseRetrofitServiceProvider, Provider<WebAddress> apiInfoProvider, Provider<LoginInfo> loginInfoProvider, Provider<OrderDao> orderDaoProvider, Provider<OrderCompanyDao> orderCompanyDaoProvider, Provider<DriverControlDao> driverControlDaoProvider) {
    return new RepositoryModule_IntroRepositoryFactory(okHttpClientProvider, preferencesServiceProvider, baseRetrofitServiceProvider, apiInfoProvider, loginInfoProvider, orderDaoProvider, orderCompanyDaoProvider, driverControlDaoProvider);
  }

  public static IntroRepository introRepository(OkHttpClient okHttpClient, PreferencesService preferencesService, BaseRetrofitService baseRetrofitService, WebAddress apiInfo, LoginInfo loginInfo, OrderDao orderDao, OrderCompanyDao orderCompanyDao, DriverControlDao driverControlDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.introRepository(okHttpClient, preferencesService, baseRetrofitService, apiInfo, loginInfo, orderDao, orderCompanyDao, driverControlDao));
  }
}
