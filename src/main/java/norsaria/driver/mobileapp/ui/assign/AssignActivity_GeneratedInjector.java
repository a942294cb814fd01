/*
 * Declares the single method that the activity component implements to set AssignActivity's
 * injected members. Hilt casts its component to this type and calls that method.
 */
package norsaria.driver.mobileapp.ui.assign;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the activity component injects AssignActivity.
 */
@OriginatingElement(
    topLevelClass = AssignActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AssignActivity_GeneratedInjector {
  void injectAssignActivity(AssignActivity assignActivity);
}
