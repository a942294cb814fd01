package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.datastore.PreferencesService;
import norsaria.driver.mobileapp.retrofit.RetrofitService;
import norsaria.driver.mobileapp.room.dao.OrderDao;
import norsaria.driver.mobileapp.ui.assign.model.AssignRepository;

/**
 * Builds AssignRepository from RetrofitService, the preferences and the order DAO.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAssignRepositoryFactory implements Factory<AssignRepository> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<OrderDao> orderDaoProvider;

  public RepositoryModule_ProvideAssignRepositoryFactory(Provider<RetrofitService> retrofitServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<OrderDao> orderDaoProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.orderDaoProvider = orderDaoProvider;
  }

  @Override
  public AssignRepository get() {
    return provideAssignRepository(retrofitServiceProvider.get(), preferencesServiceProvider.get(), orderDaoProvider.get());
  }

  public static RepositoryModule_ProvideAssignRepositoryFactory create(Provider<RetrofitService> retrofitServiceProvider, Provider<PreferencesService> preferencesServiceProvider, Provider<OrderDao> orderDaoProvider) {
    return new RepositoryModule_ProvideAssignRepositoryFactory(retrofitServiceProvider, preferencesServiceProvider, orderDaoProvider);
  }

  public static AssignRepository provideAssignRepository(RetrofitService retrofitService, PreferencesService preferencesService, OrderDao orderDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAssignRepository(retrofitService, preferencesService, orderDao));
  }
}
