/*
 * Lists recommended safety videos. RecommendationVideoViewModel starts the load and exposes
 * videoList. While the activity is started it collects that list, puts a new VideoAdapter over
 * each list it receives, and shows the empty layout when the list has no items. A tapped row sends
 * an ACTION_VIEW intent with that video's address.
 */
package norsaria.driver.mobileapp.ui.recommendation_video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.R
import norsaria.driver.mobileapp.custom.CustomLinearLayoutManager
import norsaria.driver.mobileapp.databinding.ActivityRecommendationVideoBinding
import norsaria.driver.mobileapp.databinding.ListItemKeyValueBinding
import norsaria.driver.mobileapp.ui.recommendation_video.model.RecommendationVideo

/**
 * Recommended safety videos; a tapped video plays in the app that handles its address.
 */
@AndroidEntryPoint
class RecommendationVideoActivity : Hilt_RecommendationVideoActivity() {
    private val vm: RecommendationVideoViewModel by viewModels()
    private lateinit var binding: ActivityRecommendationVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recommendation_video)
        binding.lifecycleOwner = this
        binding.toolbarTitle.text = getString(R.string.title_recommendation_video)
        binding.toolbarBtnBack.setOnClickListener { finish() }
        binding.rvRecommendationVideo.layoutManager = CustomLinearLayoutManager(this)

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The list starts empty, so the empty layout shows until a load succeeds, and a
                // failed load keeps it showing. Each emission builds a new adapter instead of
                // diffing, so the whole list is redrawn.
                vm.videoList.collect { list ->
                    binding.rvRecommendationVideo.adapter = VideoAdapter(list)
                    binding.layEmptyRecyclerView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Inner so that its click handler can call the activity's startActivity. It keeps the list it
     * was built with and never changes it.
     */
    private inner class VideoAdapter(private val items: List<RecommendationVideo>) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: ListItemKeyValueBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ListItemKeyValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.tvwValue.text = item.title
            // Only the title is shown. videoUrl is parsed to a Uri and left to whichever app
            // handles that address.
            holder.binding.root.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.videoUrl))) }
        }
    }
}
