/*
 * Hilt entry point in the activity component through which that component injects Intro's fields.
 */
package norsaria.driver.mobileapp.ui.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = Intro.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface Intro_GeneratedInjector {
  void injectIntro(Intro intro);
}
