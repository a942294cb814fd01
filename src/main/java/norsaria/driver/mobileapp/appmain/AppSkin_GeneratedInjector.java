package norsaria.driver.mobileapp.appmain;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the singleton component injects AppSkin.
 */
@OriginatingElement(
    topLevelClass = AppSkin.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppSkin_GeneratedInjector {
  void injectAppSkin(AppSkin appSkin);
}
