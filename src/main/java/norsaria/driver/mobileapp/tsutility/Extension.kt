package norsaria.driver.mobileapp.tsutility

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Drops cache entries whose URL no longer parses, which would otherwise make OkHttp fail when it
 * reads the cache.
 */
fun Cache.clearMalformedUrls() {
    val urlIterator = urls()
    while (urlIterator.hasNext()) {
        if (urlIterator.next().toHttpUrlOrNull() == null) {
            urlIterator.remove()
        }
    }
}

/**
 * Runs block on context each time the owner reaches STARTED, and cancels it when the owner stops.
 */
fun LifecycleOwner.repeatOnStarted(context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launch(context) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, block)
    }
}

@JvmName("repeatOnStartedOf")
fun repeatOnStarted(owner: LifecycleOwner, context: CoroutineContext = EmptyCoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    owner.repeatOnStarted(context, block)

/**
 * A shallow copy, so a loop can walk its keys while removing entries from the original map.
 */
fun <K, V> clone(map: Map<K, V>): HashMap<K, V> = HashMap(map)

@JvmName("cloneMap")
fun <K, V> Map<K, V>.clone(): HashMap<K, V> = HashMap(this)

/**
 * The items that condition does not filter out, each turned into its new form, in list order.
 */
fun <T, R> List<T>.migrateList(condition: (T) -> Boolean = { false }, transform: (T) -> R): ArrayList<R> =
    filterNotTo(ArrayList(), condition).mapTo(ArrayList(), transform)
