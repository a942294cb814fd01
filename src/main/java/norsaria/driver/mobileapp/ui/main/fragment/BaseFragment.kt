package norsaria.driver.mobileapp.ui.main.fragment

import androidx.databinding.ViewDataBinding
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import norsaria.driver.mobileapp.appmain.AppCore
import norsaria.driver.mobileapp.ui.base.BaseActivity
import norsaria.driver.mobileapp.ui.base.BaseBindingFragment

/**
 * Base of the main screen's tab fragments. initView calls the tab's setup hook (each tab names
 * its own), and the AppCore accessors hand out the core of the hosting activity.
 */
abstract class BaseFragment<B : ViewDataBinding>(layoutId: Int) : BaseBindingFragment<B>(layoutId) {

    override fun initView() {
        super.initView()
        onBindViews()
        setupViews()
        setUpViews()
        setupObservers()
    }

    open fun onBindViews() {
    }

    open fun setupViews() {
    }

    open fun setUpViews() {
    }

    open fun setupObservers() {
    }

    fun appCore(): AppCore = (requireActivity() as BaseActivity).appCore

    fun appDocHolder(): AppCore = appCore()

    fun mainActivity(): AppCore = appCore()

    /**
     * Collects while the fragment is STARTED, on the given context.
     */
    fun launch(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        launchWithContext(this, context, block)
}
