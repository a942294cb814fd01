package norsaria.driver.mobileapp.retrofit

import norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideo
import retrofit2.http.GET

/**
 * 안전보건 영상 서버 (기준 주소는 부트스트랩 주소 설정)
 */
interface KoshaService {

    // 기사에게 추천하는 안전 영상 목록 (JSON 배열)
    @GET("recommendation_video")
    suspend fun getRecommendationVideoList(): ResultApi<List<RecommendationVideo>>
}
