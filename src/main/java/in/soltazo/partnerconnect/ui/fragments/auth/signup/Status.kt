package `in`.soltazo.partnerconnect.ui.fragments.auth.signup

/** Steps of the sign-up that SignupViewModel reports to the screen. */
sealed class Status {
    /** The details are in: the screen sends the sign-up. */
    class AppLoadingProgress : Status()

    /** A request failed. */
    class AppLoadingError : Status()

    /** The address is chosen: the address sheet closes. */
    object HideAddressDrawer : Status()
}
