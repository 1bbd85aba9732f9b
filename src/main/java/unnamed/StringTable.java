package unnamed;

/**
 * The UI's strings, in English. Callers reach this one table as Strings.current(),
 * Network.current()/strings() and AppStrings.current().
 */
public final class StringTable implements ChannelListStrings {
    public static final StringTable ENGLISH = new StringTable();

    private StringTable() {
    }

    // Player screen.
    public String noChannelMessage() {
        return "No channel";
    }

    public String loadingMessage() {
        return "Loading…";
    }

    public String retryLabel() {
        return "Retry";
    }

    public String channelsTitle() {
        return "Channels";
    }

    public String recentTitle() {
        return "Recent";
    }

    public String channelsHint() {
        return "OK play · ◄ ► group · BACK close";
    }

    public String recentHint() {
        return "OK play · BACK close";
    }

    // Player screen: the error banner, the context menu and the banner.
    public String noSourceError() {
        return "This channel has no stream";
    }

    public String streamError(String channel) {
        return channel + " is not available right now";
    }

    public String notPlayableError(String channel) {
        return channel + " cannot be played";
    }

    /** The context menu's items by what they open (ModeSetter kinds 9 to 12). */
    public String menuLabel(int kind) {
        return kind == 9 ? "Guide" : kind == 10 ? "Audio" : kind == 11 ? "Settings" : "Groups";
    }

    public String editLabel() {
        return "Edit favourites";
    }

    /** A list section (the channel list's footer hints), in the words of the menus and settings. */
    public String sectionLabel(Section section) {
        switch (section) {
            case ListStyle:
                return listStyleTitle();
            case EditLists:
                return editLabel();
            case Favourites:
                return names().get("\u0000favourites");
            default:
                return menuLabel(12);
        }
    }

    public String numbersLabel() {
        return "Channel numbers";
    }

    public String closeLabel() {
        return "Close";
    }

    public String liveLabel() {
        return "LIVE";
    }

    public String pausedLabel() {
        return "PAUSED";
    }

    public String catchupLabel() {
        return "CATCH-UP";
    }

    // Exit confirmation.
    public String dialogTitle() {
        return "Exit";
    }

    public String dialogMessage() {
        return "Close the player?";
    }

    public String cancelLabel() {
        return "Cancel";
    }

    public String confirmLabel() {
        return "Exit";
    }

    // Guide and favourites editor.
    public String guideTitle(String channel) {
        return "Guide · " + channel;
    }

    public String noProgrammesMessage() {
        return "No programmes";
    }

    public String watchFromStartLabel() {
        return "Watch from the start";
    }

    public String favouriteRow(boolean favourite, String channel) {
        return (favourite ? "★ " : "☆ ") + channel;
    }

    // Channel list overlay (ChannelListStrings).
    public String markTitle() {
        return "Edit favourites";
    }

    public String markFooter() {
        return "OK marks or unmarks a favourite";
    }

    public String compactFooter(WindowSize mode) {
        return mode == WindowSize.Full ? "OK play · MENU options · BACK close" : "OK play · BACK close";
    }

    public String compactGroupsFooter(WindowSize mode) {
        return "◄ ► group · " + compactFooter(mode);
    }

    public String markBadge() {
        return "EDIT";
    }

    public String detailFooter() {
        return "OK play · BACK close";
    }

    public String detailGroupsFooter() {
        return "◄ ► group · OK play · BACK close";
    }

    public String liveTag() {
        return "LIVE";
    }

    public String timeshiftTag() {
        return "TIMESHIFT";
    }

    public String catchupHeading() {
        return "CATCH-UP";
    }

    public String catchupDaysLabel(int days) {
        return days + (days == 1 ? " day of catch-up" : " days of catch-up");
    }

    public String noCatchupLabel() {
        return "No catch-up";
    }

    public String pageLabel(int page, int pages) {
        return "Page " + page + " of " + pages;
    }

    public PluralString channelCount() {
        return new PluralString("%d channel", "%d channels");
    }

    // Parental PIN.
    public String pinTitle() {
        return "Parental PIN";
    }

    public String pinCreateSubtitle() {
        return "Choose a 4-digit PIN";
    }

    public String pinChangeSubtitle() {
        return "Enter a new PIN";
    }

    public String pinConfirmSubtitle() {
        return "Enter the new PIN again";
    }

    public String pinVerifySubtitle() {
        return "Enter your PIN";
    }

    public String pinCreateHint() {
        return "Locked channels will ask for it";
    }

    public String pinConfirmHint() {
        return "Repeat it to confirm";
    }

    public String pinVerifyHint() {
        return "This channel is locked";
    }

    public String pinRemoveHint() {
        return "Enter it to remove the PIN";
    }

    public String pinChangeHint() {
        return "Enter it to change the PIN";
    }

    public String pinWrongError() {
        return "Wrong PIN";
    }

    public String pinMismatchError() {
        return "The PINs differ, start again";
    }

    public String pinFooter() {
        return "C clears · ⌫ deletes a digit";
    }

    // Remote-control help panel.
    public String fullModeCaption() {
        return "Full remote";
    }

    public String basicModeCaption() {
        return "Basic remote";
    }

    // About screen.
    public String headerTitle() {
        return "About";
    }

    public String neverUpdated() {
        return "Never updated";
    }

    public String lastUpdated(String date, String time) {
        return "Last updated " + date + " " + time;
    }

    public String idleLabel() {
        return "Refresh";
    }

    public String busyLabel() {
        return "Refreshing…";
    }

    public String bannerTitle() {
        return "Parental PIN";
    }

    public String bannerOnSummary() {
        return "Locked channels ask for the PIN";
    }

    public String bannerOffSummary() {
        return "No PIN set";
    }

    public String bannerOnLabel() {
        return "Remove PIN";
    }

    public String bannerOffLabel() {
        return "Set PIN";
    }

    public String bannerExtraLabel() {
        return "Change PIN";
    }

    public String itemsTitle() {
        return "Saved items";
    }

    public String itemsSummary(int count) {
        return count + (count == 1 ? " item" : " items");
    }

    public String itemsLabel() {
        return "Manage";
    }

    public String resetTitle() {
        return "Reset";
    }

    public String resetSummary() {
        return "Clears the saved lists";
    }

    public String resetLabel() {
        return "Reset";
    }

    // Main screen: home route, menu, release card and changelog.
    public String homeHint() {
        return "MENU menu";
    }

    public String menuTitle() {
        return "Menu";
    }

    public String pairingEntry() {
        return "Set up from phone";
    }

    public String exitLabel() {
        return "Exit";
    }

    public String buildLabel(int build) {
        return "Build " + build;
    }

    public String releaseTitle() {
        return "A new version is available";
    }

    public String installLabel() {
        return "Install";
    }

    public String permissionLabel() {
        return "Allow installing";
    }

    public String changelogLabel() {
        return "What's new";
    }

    public String laterLabel() {
        return "Later";
    }

    public String skipLabel() {
        return "Skip this version";
    }

    public String releaseSkipped() {
        return "This version will not be offered again";
    }

    // Pairing screen.
    public String pairingTitle() {
        return "Set up from phone";
    }

    public String pairingHint() {
        return "On your phone, open the set-up page and enter this code";
    }

    public String pairingOpening() {
        return "Getting a code…";
    }

    public String pairingWaiting() {
        return "Waiting for your phone…";
    }

    public String pairingApplying() {
        return "Loading the playlist…";
    }

    public String pairingApplied(int count) {
        return "Playlist loaded: " + count + (count == 1 ? " channel" : " channels");
    }

    public String pairingUnreachable() {
        return "The set-up server could not be reached";
    }

    public String backHint() {
        return "BACK home";
    }

    // Lists and groups editor.
    public String doneMessage() {
        return "Saved";
    }

    public String createdMessage() {
        return "Created";
    }

    // Audio tracks.
    public String trackName(int number) {
        return "Track " + number;
    }

    /** The playing video's format, under the audio tracks. */
    public String videoInfo(int width, int height, String codec, float frameRate) {
        return width + "×" + height + " · " + codec + " · " + Math.round(frameRate) + " fps";
    }

    // Set-up from a phone.
    public String failureGeneric() {
        return "The playlist could not be applied";
    }

    public String failureWithDetails() {
        return "The playlist could not be applied";
    }

    public String restarting() {
        return "The code expired, showing a new one";
    }

    // Playlist import.
    public String getInvalidUrl() {
        return "Invalid playlist address";
    }

    public String httpError(int code) {
        return "The server answered HTTP " + code;
    }

    public String emptyPlaylist() {
        return "The playlist has no channels";
    }

    public String networkError() {
        return "The server could not be reached";
    }

    public String unauthorized() {
        return "Access denied: check the playlist address";
    }

    // Channel groups: labels of the groups the app makes (BuiltInGroups).
    public java.util.Map<String, String> names() {
        java.util.Map<String, String> names = new java.util.HashMap<>();
        names.put("", "Other channels");
        names.put("\u0000favourites", "Favourites");
        return names;
    }

    // Settings screen.
    public String settingsTitle() {
        return "Settings";
    }

    public String listStyleTitle() {
        return "Channel list";
    }

    public String uiModeTitle() {
        return "Player screen";
    }

    public String bufferProfileTitle() {
        return "Buffer";
    }

    public String resizeModeTitle() {
        return "Picture size";
    }

    public String decoderModeTitle() {
        return "Decoder";
    }

    public String themeTitle() {
        return "Theme";
    }

    public String frameRateTitle() {
        return "Match frame rate";
    }

    public String detailTitle() {
        return "Detail";
    }

    public String trackOptionTitle() {
        return "Track option";
    }

    public String extraOptionTitle() {
        return "Extra option";
    }

    public String bannerDelayTitle() {
        return "Banner delay";
    }

    public String pinLockTitle() {
        return "PIN lock";
    }

    public String pinLockOnLabel() {
        return "Lock";
    }

    public String pinLockOffLabel() {
        return "Unlock";
    }

    /** A setting's choice: its own name (Compact, Full ...). */
    public String optionLabel(Enum option) {
        return option.name();
    }

    // First-launch welcome.
    public String welcomeTitle() {
        return "Welcome";
    }

    public String welcomeMessage() {
        return "Choose the player screen";
    }
}
