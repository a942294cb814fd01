package norsaria.driver.mobileapp.ui.main

internal class PointAmountUpdater(private val activity: MainActivity) {
    operator fun invoke(point: String) {
        // The binding is lateinit; skip the update until it has been set.
        val binding = try {
            activity.drawerMenuHeaderBinding
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        // Null while the header binding is unset; the point text is then dropped, not retried
        // later.
        binding?.let {
            it.tvDrawerMenuPointAmount.text = point
        }
    }
}
