/*
 * Hilt entry point installed in the activity component, whose single method lets that component
 * inject ReceiveNicePG's fields when the activity is created.
 */
package norsaria.driver.mobileapp.ui.card.nice_pg;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects ReceiveNicePG.
 */
@OriginatingElement(
    topLevelClass = ReceiveNicePG.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReceiveNicePG_GeneratedInjector {
  void injectReceiveNicePG(ReceiveNicePG receiveNicePG);
}
