/*
 * Entry point on the activity component. Hilt_RecommendationVideoActivity casts its component to
 * this interface and calls injectRecommendationVideoActivity to fill the activity's members.
 */
package norsaria.driver.mobileapp.ui.recommendation_video;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecommendationVideoActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RecommendationVideoActivity_GeneratedInjector {
  void injectRecommendationVideoActivity(RecommendationVideoActivity recommendationVideoActivity);
}
