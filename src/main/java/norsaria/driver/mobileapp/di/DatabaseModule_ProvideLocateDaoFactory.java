/*
 * Supplies LocateDao. Each get() resolves AppDatabase through databaseProvider, then
 * DatabaseModule.provideLocateDao derives the DAO from it, and a null result is rejected with
 * NullPointerException.
 */
package norsaria.driver.mobileapp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import norsaria.driver.mobileapp.room.AppDatabase;
import norsaria.driver.mobileapp.room.dao.LocateDao;

/**
 * No scope is recorded, so this binding is rebuilt on each request, and every DAO lookup costs one
 * database-provider call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideLocateDaoFactory implements Factory<LocateDao> {
  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideLocateDaoFactory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LocateDao get() {
    return provideLocateDao(databaseProvider.get());
  }

  public static DatabaseModule_ProvideLocateDaoFactory create(Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideLocateDaoFactory(databaseProvider);
  }

  public static LocateDao provideLocateDao(AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocateDao(database));
  }
}
