/*
 * An exception type built from an optional message and an optional cause.
 */
package app.http2

class ContentTypeException : Exception {
    constructor(message: String?) : super(message)

    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
