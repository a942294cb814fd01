/*
 * Supplies OrderCompanyDao: get() resolves AppDatabase from databaseProvider and hands it to
 * DatabaseModule.provideOrderCompanyDao, throwing NullPointerException if the module returns null.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.room.AppDatabase;
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao;

/**
 * Unscoped, as the empty ScopeMetadata shows. No instance is kept here, so each injection repeats
 * the database lookup and the module call, and two consumers may hold different DAO objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideOrderCompanyDaoFactory implements Factory<OrderCompanyDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideOrderCompanyDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OrderCompanyDao get() {
    return provideOrderCompanyDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideOrderCompanyDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideOrderCompanyDaoFactory(databaseProvider);
  }

  public static OrderCompanyDao provideOrderCompanyDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideOrderCompanyDao(database));
  }
}
