/*
 * Supplies DriverControlDao by fetching AppDatabase from its provider and asking DatabaseModule
 * for the DAO; a null DAO throws NullPointerException.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.room.AppDatabase;
import norsaria.driver.mobileapp.room.dao.DriverControlDao;

/**
 * The empty scope marks this binding as unscoped: nothing is kept, so every injection point
 * triggers a new database lookup and module call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideDriverControlDaoFactory implements Factory<DriverControlDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideDriverControlDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DriverControlDao get() {
    return provideDriverControlDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideDriverControlDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideDriverControlDaoFactory(databaseProvider);
  }

  public static DriverControlDao provideDriverControlDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDriverControlDao(database));
  }
}
