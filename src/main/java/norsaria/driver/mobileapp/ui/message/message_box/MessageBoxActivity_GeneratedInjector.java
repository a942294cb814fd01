/*
 * Entry point on the activity component. Hilt_MessageBoxActivity casts its component to this
 * interface and calls injectMessageBoxActivity to fill the activity's members.
 */
package norsaria.driver.mobileapp.ui.message.message_box;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MessageBoxActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MessageBoxActivity_GeneratedInjector {
  void injectMessageBoxActivity(MessageBoxActivity messageBoxActivity);
}
