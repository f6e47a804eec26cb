/*
 * Static helpers that append fixed sequences of commands to a Compose PathBuilder so vector shapes
 * need fewer calls. The new-prefixed methods start a fresh builder with moveTo, trace methods
 * extend a builder in place, and close methods end the current subpath and return the builder's
 * node list. Calls on one builder depend on order: each relative command is measured from the
 * point the previous command left, and close returns to the last moveTo start. Two logging helpers
 * build a message and pass it to gb.a.
 */
package app.dispatch3;

import androidx.compose.ui.graphics.vector.PathBuilder;

import com.my.target.gb;

import java.util.List;

public abstract class PathShapes {
    /**
     * The vertical move is absolute and the next two are relative: from (3, 0), y 5, dx 2 and dy
     * -1 end at (5, 4).
     */
    public static void traceVerticalHorizontalRel(PathBuilder p, float y, float dx, float dy) {
        p.verticalLineTo(y);
        p.horizontalLineToRelative(dx);
        p.verticalLineToRelative(dy);
    }

    /**
     * Mixes relative and absolute steps: dx shifts from the current point, lineTo goes to absolute
     * (x, y), then horizontalLineTo sets absolute x to dc and keeps y.
     */
    public static void traceHorizontalLineAndBack(PathBuilder p, float dx, float x, float y, float dc) {
        p.horizontalLineToRelative(dx);
        p.lineTo(x, y);
        p.horizontalLineTo(dc);
    }

    /**
     * The last horizontal line goes to absolute x, and close then adds the segment back to the
     * subpath start.
     */
    public static void traceHorizontalClosed(PathBuilder p, float dx, float y, float x) {
        p.horizontalLineToRelative(dx);
        p.verticalLineTo(y);
        p.horizontalLineTo(x);
        p.close();
    }

    /**
     * Closes the current subpath and starts a new one at (x, y1), whose first line is dy relative
     * to that start.
     */
    public static void traceVerticalCloseMove(PathBuilder p, float y, float x, float y1, float dy) {
        p.verticalLineTo(y);
        p.close();
        p.moveTo(x, y1);
        p.verticalLineToRelative(dy);
    }

    /**
     * Returns a new builder already holding three commands: from (1, 1) with dc 4 and dy 2 it ends
     * at (4, 3).
     */
    public static PathBuilder newMoveHorizontalPath(float x, float y, float dc, float dy) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.horizontalLineTo(dc);
        p.verticalLineToRelative(dy);
        return p;
    }

    /**
     * The relative line is measured from (x, y), then vy sets absolute y: (0, 0) with lx 2, ly 3
     * and vy 10 ends at (2, 10).
     */
    public static PathBuilder newMoveLineVerticalPath(
            float x, float y, float lx, float ly, float vy) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.lineToRelative(lx, ly);
        p.verticalLineTo(vy);
        return p;
    }

    /**
     * The returned node list includes the close command added just before it.
     */
    public static List closeVerticalHorizontalNodes(PathBuilder p, float dy, float dx) {
        p.verticalLineToRelative(dy);
        p.horizontalLineToRelative(dx);
        p.close();
        return p.getNodes();
    }

    public static List closeLineHorizontalNodes(PathBuilder p, float x, float y, float dx) {
        p.lineTo(x, y);
        p.horizontalLineToRelative(dx);
        p.close();
        return p.getNodes();
    }

    public static List closeLineVerticalHorizontalNodes(
            PathBuilder p, float x, float y, float dy, float dx) {
        p.lineTo(x, y);
        p.verticalLineToRelative(dy);
        p.horizontalLineToRelative(dx);
        p.close();
        return p.getNodes();
    }

    public static void traceLineHorizontalClosed(PathBuilder p, float x, float y, float dx) {
        p.lineTo(x, y);
        p.horizontalLineToRelative(dx);
        p.close();
    }

    public static void traceVerticalLineHorizontal(PathBuilder p, float dy, float x, float y, float dc) {
        p.verticalLineToRelative(dy);
        p.lineToRelative(x, y);
        p.horizontalLineToRelative(dc);
    }

    /**
     * No separator is inserted: tag "Ad" with suffix "Ready" logs "AdReady".
     */
    public static void logConcatenated(String tag, String messageSuffix) {
        StringBuilder sb = new StringBuilder(tag);
        sb.append(messageSuffix);
        gb.a(sb.toString());
    }

    /**
     * Appends the throwable's message to whatever prefix sb already holds, so the caller's sb is
     * changed; a null message is appended as the text null.
     */
    public static void logThrowableMessage(Throwable t, StringBuilder sb) {
        sb.append(t.getMessage());
        gb.a(sb.toString());
    }

    public static PathBuilder newMoveVerticalLinePath(
            float x, float y, float dy, float lx, float ly) {
        PathBuilder p = new PathBuilder();
        p.moveTo(x, y);
        p.verticalLineToRelative(dy);
        p.lineToRelative(lx, ly);
        return p;
    }

    /**
     * lineTo takes y and lx as its x and y coordinates; x is only the absolute horizontal target.
     */
    public static List closeHorizontalLineNodes(PathBuilder p, float x, float y, float lx) {
        p.horizontalLineTo(x);
        p.lineTo(y, lx);
        p.close();
        return p.getNodes();
    }

    /**
     * Only the first horizontal step is relative; the other three set absolute coordinates before
     * the close.
     */
    public static List closeHorizontalVerticalNodes(
            PathBuilder p, float x, float y, float lx, float ly) {
        p.horizontalLineToRelative(x);
        p.verticalLineTo(y);
        p.horizontalLineTo(lx);
        p.verticalLineTo(ly);
        p.close();
        return p.getNodes();
    }

    /**
     * Both steps before the close are relative, each measured from the point the previous one
     * left.
     */
    public static void traceLineVerticalClosed(PathBuilder p, float x, float y, float dy) {
        p.lineToRelative(x, y);
        p.verticalLineToRelative(dy);
        p.close();
    }

    /**
     * Draws to absolute x, then moveTo starts a new subpath at (y, z) without closing the first,
     * and draws from there to absolute lx.
     */
    public static void traceHorizontalMoveHorizontal(PathBuilder p, float x, float y, float z, float lx) {
        p.horizontalLineTo(x);
        p.moveTo(y, z);
        p.horizontalLineTo(lx);
    }

    public static List closeVerticalHorizontalVerticalNodes(PathBuilder p, float x, float y, float lx) {
        p.verticalLineTo(x);
        p.horizontalLineToRelative(y);
        p.verticalLineTo(lx);
        p.close();
        return p.getNodes();
    }

    /**
     * After the close, moveTo uses y and lx as coordinates to open a new subpath.
     */
    public static void traceVerticalCloseMoveTo(PathBuilder p, float x, float y, float lx) {
        p.verticalLineTo(x);
        p.close();
        p.moveTo(y, lx);
    }

    /**
     * Three relative steps then an absolute one: from (0, 0) with 2, 3, 4 and 1 it passes (0, 2),
     * (3, 2) and (3, 6) and ends at (1, 6).
     */
    public static void traceVerticalHorizontalVerticalH(PathBuilder p, float x, float y, float lx, float ly) {
        p.verticalLineToRelative(x);
        p.horizontalLineToRelative(y);
        p.verticalLineToRelative(lx);
        p.horizontalLineTo(ly);
    }

    public static List closeVerticalLineNodes(PathBuilder p, float x, float y, float lx) {
        p.verticalLineTo(x);
        p.lineTo(y, lx);
        p.close();
        return p.getNodes();
    }

    public static void traceVerticalHorizontalV(PathBuilder p, float x, float y, float lx) {
        p.verticalLineToRelative(x);
        p.horizontalLineToRelative(y);
        p.verticalLineTo(lx);
    }

    /**
     * Every step is relative except the final vertical line to absolute ly.
     */
    public static void traceHorizontalVerticalCloseA(PathBuilder p, float x, float y, float lx, float ly) {
        p.horizontalLineToRelative(x);
        p.verticalLineToRelative(y);
        p.horizontalLineToRelative(lx);
        p.verticalLineTo(ly);
        p.close();
    }

    public static void traceLineHorizontalCloseB(PathBuilder p, float x, float y, float lx) {
        p.lineToRelative(x, y);
        p.horizontalLineTo(lx);
        p.close();
    }

    public static void traceHorizontalVerticalLineRel(PathBuilder p, float x, float y, float lx, float ly) {
        p.horizontalLineToRelative(x);
        p.verticalLineToRelative(y);
        p.lineToRelative(lx, ly);
    }

    /**
     * Closing before moveTo makes the following commands a separate subpath starting at (y, lx).
     */
    public static void traceHorizontalCloseMove(PathBuilder p, float x, float y, float lx) {
        p.horizontalLineToRelative(x);
        p.close();
        p.moveTo(y, lx);
    }

    public static void traceVerticalHorizontalClose(PathBuilder p, float x, float y, float lx, float ly) {
        p.verticalLineTo(x);
        p.horizontalLineToRelative(y);
        p.verticalLineToRelative(lx);
        p.horizontalLineTo(ly);
        p.close();
    }

    /**
     * Unlike traceLineHorizontalCloseB, the line here goes to absolute (x, y) rather than by an
     * offset.
     */
    public static void traceLineHorizontalCloseC(PathBuilder p, float x, float y, float lx) {
        p.lineTo(x, y);
        p.horizontalLineTo(lx);
        p.close();
    }

    public static void traceHorizontalVerticalClose(PathBuilder p, float x, float y, float lx, float ly) {
        p.horizontalLineToRelative(x);
        p.verticalLineTo(y);
        p.horizontalLineToRelative(lx);
        p.verticalLineTo(ly);
        p.close();
    }
}
