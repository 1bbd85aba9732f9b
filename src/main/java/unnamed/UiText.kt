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

/** The network could not be reached. */
class NetworkErrorMessage : UiText {
    override fun resolve(): String = Strings.current().networkError()

    override fun equals(other: Any?): Boolean = other is NetworkErrorMessage

    override fun hashCode(): Int = 1
}

/** Messages that carry no detail. */
enum class StandardMessages : UiText {
    Unauthorized;

    override fun resolve(): String = Strings.current().unauthorized()
}
