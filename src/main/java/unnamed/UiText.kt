package unnamed

/** A message for the user, made into text when shown. */
interface UiText {
    fun resolve(): String
}

/** A message that is already text. */
data class ErrorText(val text: String) : UiText {
    override fun resolve(): String = text
}

/** A message about an HTTP status, already text. */
data class HttpErrorText(val text: String) : UiText {
    override fun resolve(): String = text
}
