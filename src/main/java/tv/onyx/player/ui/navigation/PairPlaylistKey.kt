package tv.onyx.player.ui.navigation

import unnamed.ProvidedValue

/** The route of set-up from a phone (the pairing screen). */
data object PairPlaylistKey : ProvidedValue
