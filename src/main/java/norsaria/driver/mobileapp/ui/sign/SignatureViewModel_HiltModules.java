package norsaria.driver.mobileapp.ui.sign;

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
 * Puts SignatureViewModel into Hilt's view-model map (BindsModule) and its class name into the key set
 * (KeyModule) that tells the default factory to route it to Hilt.
 */
@OriginatingElement(
    topLevelClass = SignatureViewModel.class
)
public final class SignatureViewModel_HiltModules {
  private SignatureViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("norsaria.driver.mobileapp.ui.sign.SignatureViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(SignatureViewModel vm);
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
      return "norsaria.driver.mobileapp.ui.sign.SignatureViewModel";
    }
  }
}
