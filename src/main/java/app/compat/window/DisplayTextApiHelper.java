/*
 * Static helpers that set display cutout modes on window layout parameters, create a
 * default-family typeface at a given weight, and start text classification and selection request
 * builders. Three of the methods have empty bodies and do nothing.
 */
package app.compat.window;

import android.graphics.Typeface;
import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextSelection;

public abstract class DisplayTextApiHelper {
  public static void noOp() {
  }

  public static void setCutoutAlways(WindowManager.LayoutParams layoutParams) {
    layoutParams.layoutInDisplayCutoutMode = 3;
  }

  public static void idle() {
  }

  /**
   * The typeface is derived from Typeface.DEFAULT at the given weight, with italic turned off.
   */
  public static Typeface createTypeface(int weight) {
    return Typeface.create(Typeface.DEFAULT, weight, false);
  }

  /**
   * startIndex and endIndex mark the span of text to classify. The builder is returned unbuilt for
   * the caller to finish.
   */
  public static TextClassification.Request.Builder newTextClassificationRequestBuilder(CharSequence text, int startIndex, int endIndex) {
    return new TextClassification.Request.Builder(text, startIndex, endIndex);
  }

  public static void skip() {
  }

  public static TextClassificationContext.Builder newTextClassificationContextBuilder(String packageName, String widgetType) {
    return new TextClassificationContext.Builder(packageName, widgetType);
  }

  public static TextSelection.Request.Builder newTextSelectionRequestBuilder(CharSequence text, int startIndex, int endIndex) {
    return new TextSelection.Request.Builder(text, startIndex, endIndex);
  }

  public static void setCutoutShortEdges(WindowManager.LayoutParams layoutParams) {
    layoutParams.layoutInDisplayCutoutMode = 1;
  }
}
