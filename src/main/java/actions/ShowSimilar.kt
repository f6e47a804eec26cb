/*
 * ShowSimilar is an Action that wraps a SimilarRequest, imported here under the ResultCallback
 * alias.
 */
package actions

import similar.SimilarRequest as ResultCallback

data class ShowSimilar(val data: ResultCallback) : Action
