package norsaria.driver.mobileapp.ui.recommendation_video.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import norsaria.driver.mobileapp.retrofit.KoshaService
import norsaria.driver.mobileapp.retrofit.ResultApi

/**
 * The recommended safety videos of the safety-video server (KoshaService). A failed load leaves
 * the list as last set.
 */
class RecommendationVideoRepository(private val koshaService: KoshaService) {
    private val videos = MutableStateFlow<List<RecommendationVideo>>(emptyList())

    val videoList: StateFlow<List<RecommendationVideo>> = videos

    suspend fun load() {
        (koshaService.getRecommendationVideoList() as? ResultApi.Success)?.let { videos.value = it.data }
    }
}
