/*
 * OpenImageSlider is an Action that holds the list of image strings for a slider.
 */
package actions

data class OpenImageSlider(val fullImagesSlider: List<String>) : Action
