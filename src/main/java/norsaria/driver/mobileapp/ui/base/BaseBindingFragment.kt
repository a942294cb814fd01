package norsaria.driver.mobileapp.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import norsaria.driver.mobileapp.di.Qualifier

/**
 * Fragment that inflates its data-binding layout, hands the binding the view's lifecycle and then
 * calls initView. The coroutine contexts are injected by the Hilt base of each subclass.
 */
abstract class BaseBindingFragment<B : ViewDataBinding>(private val layoutId: Int) : BaseFragment() {

    @Inject
    @Qualifier.IoDispatcher
    lateinit var ioContext: CoroutineContext

    @Inject
    @Qualifier.MainDispatcher
    lateinit var mainContext: CoroutineContext

    lateinit var binding: B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    open fun initView() {
    }

    /**
     * Runs the block each time the view reaches STARTED and cancels it when the view stops.
     */
    fun repeatOnStarted(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        repeatOnStarted(viewLifecycleOwner, context, block)

    fun repeatOnStarted(owner: LifecycleOwner, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        owner.lifecycleScope.launch(context) {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
        }

    /**
     * Launches the block on the given context for the life of the view.
     */
    fun launchWithContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        viewLifecycleOwner.lifecycleScope.launch(context, block = block)

    /**
     * Collects while the owner is STARTED, on the given context.
     */
    fun launchWithContext(owner: LifecycleOwner, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        repeatOnStarted(owner, context, block)

    fun launchCollector(owner: LifecycleOwner, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        repeatOnStarted(owner, context, block)

    fun launchInScope(owner: LifecycleOwner, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        repeatOnStarted(owner, context, block)
}
