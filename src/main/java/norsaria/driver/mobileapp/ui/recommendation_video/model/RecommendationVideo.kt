package norsaria.driver.mobileapp.ui.recommendation_video.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A safety video recommended to drivers: its title and the address that plays it.
 */
@Serializable
data class RecommendationVideo(
    @SerialName("title")
    val title: String = "",
    @SerialName("video_url")
    val videoUrl: String = ""
)
