/*
 * Holds two shared statics: a settable callback and a regex that matches one or more whitespace
 * characters.
 */
package app.ui3;

import app.callback.ResultCallback;
import kotlin.text.Regex;

public abstract class TextPatterns {
    public static ResultCallback scope;
    public static final Regex whitespace = new Regex("\\s+");
}
