/*
 * The two modules are installed in different components. The view-model binding lives in
 * ViewModelComponent, so each view-model scope builds its own NiceViewModel. The key string lives
 * in ActivityRetainedComponent. Both strings must equal the class's fully qualified name exactly,
 * or the key would have no binding to match.
 */
package norsaria.driver.mobileapp.ui.card.nice_pg;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Puts NiceViewModel into Hilt's view-model map (BindsModule) and its class name into the key set
 * (KeyModule) that tells the default factory to route it to Hilt.
 */
@OriginatingElement(
    topLevelClass = NiceViewModel.class
)
public final class NiceViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private NiceViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds adds no factory of its own; it maps the key to the constructor-injected NiceViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("norsaria.driver.mobileapp.ui.card.nice_pg.NiceViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(NiceViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must be the same string as the StringKey above.
      return "norsaria.driver.mobileapp.ui.card.nice_pg.NiceViewModel";
    }
  }
}
