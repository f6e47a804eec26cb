/*
 * Carries a single text string as a UiAction.
 */
package app.ui3

class TextItem(val text:String):UiAction()
