/*
 * Helpers that append fixed runs of Compose vector path commands to a PathBuilder. The build
 * functions create a builder, open a subpath with moveTo, add segments and return the builder so
 * trace calls can extend it. The trace functions continue a builder passed in, and those returning
 * List<PathNode> end with close and hand back the builder's nodes. Relative commands offset from
 * the current point, while absolute ones set a coordinate, so each result depends on where the
 * previous call left the pen. A JSON boolean comparison, a cast-exception helper and a
 * check-and-log helper sit alongside these.
 */
package pathdraw

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import com.chartboost.sdk.impl.f4_2
import kotlin.jvm.internal.q
import org.json.JSONObject

/**
 * Example: from (10, 10) with 5, (2, 3) and 0, the path goes to (15, 10), then (17, 13), then
 * absolute vertical to (17, 0).
 */
fun traceHorizontalDiagonalVertical(
    pathBuilder: PathBuilder,
    horizontalDelta: Float,
    diagonalX: Float,
    diagonalY: Float,
    verticalTarget: Float
) {
    pathBuilder.horizontalLineToRelative(horizontalDelta)
    pathBuilder.lineToRelative(diagonalX, diagonalY)
    pathBuilder.verticalLineTo(verticalTarget)
}

/**
 * Absolute move and vertical, then a relative horizontal. Example: (2, 2) with 8 and 4 gives (2,
 * 8), then (6, 8).
 */
fun traceMoveVerticalHorizontal(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    verticalY: Float,
    horizontalX: Float
) {
    pathBuilder.moveTo(startX, startY)
    pathBuilder.verticalLineTo(verticalY)
    pathBuilder.horizontalLineToRelative(horizontalX)
}

/**
 * Uses lineTo rather than moveTo, so a segment joins the current point to the start; close then
 * draws back to the subpath's first point.
 */
fun traceLineVerticalHorizontalClose(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    verticalY: Float,
    horizontalX: Float
) {
    pathBuilder.lineTo(startX, startY)
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.close()
}

/**
 * After close the pen returns to the subpath start, so moveTo opens a new subpath before the
 * second relative vertical.
 */
fun traceVerticalCloseMoveVertical(
    pathBuilder: PathBuilder,
    verticalY: Float,
    startX: Float,
    startY: Float,
    verticalY2: Float
) {
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.close()
    pathBuilder.moveTo(startX, startY)
    pathBuilder.verticalLineToRelative(verticalY2)
}

/**
 * Returns the subpath open, with no close, for later calls to continue.
 */
fun buildMoveDiagonalHorizontal(
    moveX: Float,
    moveY: Float,
    diagonalX: Float,
    diagonalY: Float,
    horizontalX: Float
): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.lineToRelative(diagonalX, diagonalY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    return pathBuilder
}

// Requires a non-null next element, then hands back the exception for the failed cast.
fun nextElementCastException(iterator: Iterator<*>): ClassCastException {
    // next() advances the iterator. An exhausted iterator throws NoSuchElementException, and a
    // null element throws NullPointerException before anything is returned. The returned exception
    // has no message and is not thrown here.
    iterator.next()!!
    return ClassCastException()
}

/**
 * Example: (0, 0) with 4, 3 and -4 visits (4, 0), (4, 3) and (0, 3), then closes back to (0, 0).
 */
fun buildMoveHorizontalVerticalClose(
    moveX: Float,
    moveY: Float,
    horizontalX: Float,
    verticalY: Float,
    horizontalX2: Float
): List<PathNode> {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineToRelative(horizontalX2)
    pathBuilder.close()
    return pathBuilder.nodes
}

/**
 * Mixes relative and absolute commands. Example: from (1, 1) with 5, 8 and 1, the path goes to (1,
 * 6), (8, 6) and (8, 1), then closes.
 */
fun traceVerticalHorizontalCloseNodes(
    pathBuilder: PathBuilder,
    verticalY: Float,
    horizontalX: Float,
    verticalY2: Float
): List<PathNode> {
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.verticalLineTo(verticalY2)
    pathBuilder.close()
    return pathBuilder.nodes
}

fun traceReflectiveCurveClose(
    pathBuilder: PathBuilder,
    controlX1: Float,
    controlY1: Float,
    endX: Float,
    endY: Float
): List<PathNode> {
    // A smooth cubic. The first control point is the reflection of the previous curve's second
    // control point, and the given pair acts as the second control point.
    pathBuilder.reflectiveCurveTo(controlX1, controlY1, endX, endY)
    pathBuilder.close()
    return pathBuilder.nodes
}

/**
 * Every command is relative, so the same arguments trace the same shape wherever the current point
 * is.
 */
fun traceHorizontalVerticalHorizontal(
    pathBuilder: PathBuilder,
    horizontalX: Float,
    verticalY: Float,
    horizontalX2: Float
) {
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineToRelative(horizontalX2)
}

/**
 * Ends on moveTo, which leaves a new subpath with no segments for the next call to draw.
 */
fun traceVerticalHorizontalCloseMove(
    pathBuilder: PathBuilder,
    verticalY: Float,
    horizontalX: Float,
    moveX: Float,
    moveY: Float
) {
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.close()
    pathBuilder.moveTo(moveX, moveY)
}

// Null-checks the value, then logs the prefix followed by the exception under the tag.
fun checkAndLogException(
    value: String?,
    expression: String,
    prefix: String,
    exception: Exception?,
    tag: String
) {
    q.h(value, expression)
    // StringBuilder.append writes the exception's toString, or the text null when exception is
    // null.
    f4_2.b(tag, StringBuilder(prefix).append(exception).toString())
}

/**
 * optBoolean falls back to false for a missing key, so an expected value of false also matches an
 * absent key.
 */
fun optBooleanEquals(json: JSONObject, key: String, expected: Boolean): Boolean {
    return expected == json.optBoolean(key)
}

/**
 * The final lineTo is absolute. Example: (0, 0) with 3 and (3, 5) goes to (3, 0), then straight to
 * (3, 5).
 */
fun buildMoveHorizontalLine(
    moveX: Float,
    moveY: Float,
    horizontalX: Float,
    lineX: Float,
    lineY: Float
): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.lineTo(lineX, lineY)
    return pathBuilder
}

/**
 * Closes the subpath and returns the nodes, so it fits at the end of a subpath rather than the
 * start.
 */
fun traceHorizontalVerticalLineClose(
    pathBuilder: PathBuilder,
    horizontalX: Float,
    verticalY: Float,
    lineX: Float,
    lineY: Float
): List<PathNode> {
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.lineTo(lineX, lineY)
    pathBuilder.close()
    return pathBuilder.nodes
}

/**
 * Every command is relative. Example: from (2, 2) with 4, 3 and -4, the path reaches (2, 6), (5,
 * 6) and (5, 2).
 */
fun traceVerticalHorizontalVertical(
    pathBuilder: PathBuilder,
    verticalY: Float,
    horizontalX: Float,
    verticalY2: Float
) {
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.verticalLineToRelative(verticalY2)
}

/**
 * The horizontal end is absolute. Example: lineTo (1, 1), relative vertical 2, then horizontal to
 * x 6 lands at (6, 3).
 */
fun traceLineVerticalHorizontal(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    verticalY: Float,
    horizontalX: Float
) {
    pathBuilder.lineTo(startX, startY)
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineTo(horizontalX)
}

/**
 * Opens a subpath whose first vertical is relative but whose horizontal and second vertical are
 * absolute.
 */
fun buildMoveVerticalHorizontalVertical(
    moveX: Float,
    moveY: Float,
    verticalY: Float,
    horizontalX: Float,
    verticalY2: Float
): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.verticalLineTo(verticalY2)
    return pathBuilder
}

/**
 * The path is left open. Example: moveTo (0, 0), diagonal (2, 2) and vertical 3 leave the pen at
 * (2, 5).
 */
fun buildMoveDiagonalVertical(
    moveX: Float,
    moveY: Float,
    diagonalX: Float,
    diagonalY: Float,
    verticalY: Float
): PathBuilder {
    val pathBuilder = PathBuilder()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.lineToRelative(diagonalX, diagonalY)
    pathBuilder.verticalLineToRelative(verticalY)
    return pathBuilder
}

/**
 * The second horizontal starts from (moveX, moveY), not from where the closed subpath ended.
 */
fun traceHorizontalCloseMoveHorizontal(
    pathBuilder: PathBuilder,
    horizontalX: Float,
    moveX: Float,
    moveY: Float,
    horizontalX2: Float
) {
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.close()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.horizontalLineToRelative(horizontalX2)
}

/**
 * Like traceMoveVerticalHorizontal, except that the final horizontal is absolute.
 */
fun traceMoveVerticalHorizontalAbsolute(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    verticalY: Float,
    horizontalX: Float
) {
    pathBuilder.moveTo(startX, startY)
    pathBuilder.verticalLineTo(verticalY)
    pathBuilder.horizontalLineTo(horizontalX)
}

/**
 * The returned nodes include every command the builder holds, not only the four added here.
 */
fun traceVerticalLineHorizontalClose(
    pathBuilder: PathBuilder,
    verticalY: Float,
    lineX: Float,
    lineY: Float,
    horizontalX: Float
): List<PathNode> {
    pathBuilder.verticalLineTo(verticalY)
    pathBuilder.lineTo(lineX, lineY)
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.close()
    return pathBuilder.nodes
}

/**
 * The horizontal before close is absolute. After close, moveTo starts the next subpath, and its
 * vertical is relative.
 */
fun traceHorizontalCloseMoveVertical(
    pathBuilder: PathBuilder,
    horizontalX: Float,
    moveX: Float,
    moveY: Float,
    verticalY: Float
) {
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.close()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.verticalLineToRelative(verticalY)
}

/**
 * Every command is absolute, so only the first segment's starting point depends on where the pen
 * was.
 */
fun traceHorizontalVerticalHorizontalClose(
    pathBuilder: PathBuilder,
    horizontalX: Float,
    verticalY: Float,
    horizontalX2: Float
) {
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.verticalLineTo(verticalY)
    pathBuilder.horizontalLineTo(horizontalX2)
    pathBuilder.close()
}

/**
 * Closes whatever subpath is open before starting the next one at (moveX, moveY).
 */
fun traceCloseMoveHorizontalVertical(
    pathBuilder: PathBuilder,
    moveX: Float,
    moveY: Float,
    horizontalX: Float,
    verticalY: Float
) {
    pathBuilder.close()
    pathBuilder.moveTo(moveX, moveY)
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.verticalLineTo(verticalY)
}

/**
 * Example: from (0, 0) with 2, 5, 0 and 3, the path goes to (0, 2), (5, 2), (5, 0), then (8, 0).
 */
fun traceVerticalHorizontalVerticalHorizontal(
    pathBuilder: PathBuilder,
    verticalY: Float,
    horizontalX: Float,
    verticalY2: Float,
    horizontalX2: Float
) {
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineTo(horizontalX)
    pathBuilder.verticalLineTo(verticalY2)
    pathBuilder.horizontalLineToRelative(horizontalX2)
}

/**
 * Relative counterpart of traceVerticalHorizontalCloseMove, whose horizontal is absolute.
 */
fun traceVerticalHorizontalCloseMoveRelative(
    pathBuilder: PathBuilder,
    verticalY: Float,
    horizontalX: Float,
    moveX: Float,
    moveY: Float
) {
    pathBuilder.verticalLineToRelative(verticalY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.close()
    pathBuilder.moveTo(moveX, moveY)
}

/**
 * lineTo joins the current point to (startX, startY). A relative horizontal and an absolute
 * vertical follow.
 */
fun traceLineHorizontalVertical(
    pathBuilder: PathBuilder,
    startX: Float,
    startY: Float,
    horizontalX: Float,
    verticalY: Float
) {
    pathBuilder.lineTo(startX, startY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.verticalLineTo(verticalY)
}

/**
 * Example: from (0, 0) with 4, 3 and 0, the path goes to (0, 4), (3, 4) and (3, 0), then closes.
 */
fun traceVerticalHorizontalVerticalClose(
    pathBuilder: PathBuilder,
    verticalY: Float,
    horizontalX: Float,
    verticalY2: Float
) {
    pathBuilder.verticalLineTo(verticalY)
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.verticalLineTo(verticalY2)
    pathBuilder.close()
}

/**
 * Example: from (0, 0) with 2, (1, 1) and 2, the path goes to (2, 0), (3, 1), then (5, 1).
 */
fun traceHorizontalDiagonalHorizontal(
    pathBuilder: PathBuilder,
    horizontalX: Float,
    diagonalX: Float,
    diagonalY: Float,
    horizontalX2: Float
) {
    pathBuilder.horizontalLineToRelative(horizontalX)
    pathBuilder.lineToRelative(diagonalX, diagonalY)
    pathBuilder.horizontalLineToRelative(horizontalX2)
}
