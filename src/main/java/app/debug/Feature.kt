package app.debug

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The feature flags of the debug menu; [key] is the one FeatureFlagStore stores a flag under. The
 * only flag is the test mode ("Тестовый режим").
 */
@Serializable
@SerialName("com.dormedor.skorolek.ui.debugMenu.Feature")
enum class Feature(val key: String) {
    TEST_URL("test_url_ff_key"),
}
