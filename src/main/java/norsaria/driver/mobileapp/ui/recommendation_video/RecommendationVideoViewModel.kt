/*
 * Passes the repository's video StateFlow straight to the activity. The list itself lives in
 * RecommendationVideoRepository, and this class only starts its load.
 */
package norsaria.driver.mobileapp.ui.recommendation_video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.di.Qualifier
import norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideo
import norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideoRepository

@HiltViewModel
class RecommendationVideoViewModel @Inject constructor(
    private val repository: RecommendationVideoRepository,
    @Qualifier.MainDispatcher private val mainContext: CoroutineContext,
    @Qualifier.IoDispatcher private val ioContext: CoroutineContext,
    @Qualifier.DefaultDispatcher private val defaultContext: CoroutineContext
) : ViewModel() {
    val videoList: StateFlow<List<RecommendationVideo>> = repository.videoList

    /**
     * Runs once per ViewModel instance, so a rotation reuses the already loaded list instead of
     * fetching again. The load runs on the injected IO context.
     */
    init {
        viewModelScope.launch(ioContext) { repository.load() }
    }
}
