/*
 * Builds AutoAssignCustomRepository for Dagger from three providers. On every get() it resolves
 * the preference service, the locate DAO and the login info, in that order, and passes them to
 * RepositoryModule.autoAssignCustomRepository. A null result throws NullPointerException. The
 * ViewModelScoped metadata states that one repository should live per view model, but this class
 * keeps no instance itself.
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
import norsaria.driver.mobileapp.room.dao.LocateDao;
import norsaria.driver.mobileapp.ui.auto.model.AutoAssignCustomRepository;

/**
 * Builds AutoAssignCustomRepository from the preferences, the locate DAO and the login state.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_AutoAssignCustomRepositoryFactory implements Factory<AutoAssignCustomRepository> {
  /**
   * Gives the PreferencesService that DataStoreModule binds as a singleton, so reads here see the
   * same store as the rest of the app.
   */
  private final Provider<PreferencesService> preferenceServiceProvider;

  private final Provider<LocateDao> locateDaoProvider;

  /**
   * The LoginInfo singleton from DataStoreModule, shared with the login flow that fills it in.
   */
  private final Provider<LoginInfo> loginInfoProvider;

  public RepositoryModule_AutoAssignCustomRepositoryFactory(Provider<PreferencesService> preferenceServiceProvider, Provider<LocateDao> locateDaoProvider, Provider<LoginInfo> loginInfoProvider) {
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.locateDaoProvider = locateDaoProvider;
    this.loginInfoProvider = loginInfoProvider;
  }

  @Override
  public AutoAssignCustomRepository get() {
    return autoAssignCustomRepository(preferenceServiceProvider.get(), locateDaoProvider.get(), loginInfoProvider.get());
  }

  public static RepositoryModule_AutoAssignCustomRepositoryFactory create(Provider<PreferencesService> preferenceServiceProvider, Provider<LocateDao> locateDaoProvider, Provider<LoginInfo> loginInfoProvider) {
    return new RepositoryModule_AutoAssignCustomRepositoryFactory(preferenceServiceProvider, locateDaoProvider, loginInfoProvider);
  }

  public static AutoAssignCustomRepository autoAssignCustomRepository(PreferencesService preferenceService, LocateDao locateDao, LoginInfo loginInfo) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.autoAssignCustomRepository(preferenceService, locateDao, loginInfo));
  }
}
