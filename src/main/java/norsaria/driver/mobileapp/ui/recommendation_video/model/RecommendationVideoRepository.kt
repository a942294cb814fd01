package norsaria.driver.mobileapp.ui.recommendation_video.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import norsaria.driver.mobileapp.retrofit.KoshaService

/**
 * The recommended safety videos of the safety-video server (KoshaService). The service declares
 * no list call yet, so the list stays as last set.
 */
class RecommendationVideoRepository(private val koshaService: KoshaService) {
    private val videos = MutableStateFlow<List<RecommendationVideo>>(emptyList())

    val videoList: StateFlow<List<RecommendationVideo>> = videos
}
