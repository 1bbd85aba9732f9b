package unnamed;

/**
 * What a player error calls for, in the order PlaybackController.handleCommand reads: resume at
 * the live edge, retry, show the error, retry as a decoder error, retry.
 */
public enum PlaybackErrorKind {
    BehindLiveWindow,
    Io,
    Decode,
    DecoderFailed,
    Other
}
