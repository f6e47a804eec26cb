package app.resource

import app.discount.ImageLink

/** The custom slider of the home screen: its images with their links, in the server's order. */
class SliderScope(val items: List<ImageLink>)
