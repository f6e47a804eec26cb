/*
 * Wraps the rubric list found under the list key of a response; serialization goes through
 * RubricsApiResponseSerializer.
 */
package app.data.rubric

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(RubricsApiResponseSerializer::class)
data class RubricsApiResponse(
    @SerialName("list")
    val rubrics: List<Rubric>
) {
    /**
     * PUBLICATION lets concurrent first calls each build the list serializer, but only one
     * instance is kept and returned afterwards.
     */
    companion object {
        // Lazily created element serializers, by element index
        @JvmStatic
        val serializers: Array<Lazy<KSerializer<List<Rubric>>>> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RubricSerializer) })
    }
}
