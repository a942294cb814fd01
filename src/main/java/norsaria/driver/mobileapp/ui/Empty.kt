package norsaria.driver.mobileapp.ui

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint

/**
 * Blank Hilt screen: it shows nothing and closes as soon as it is created.
 */
@AndroidEntryPoint
class Empty : Hilt_Empty() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}
