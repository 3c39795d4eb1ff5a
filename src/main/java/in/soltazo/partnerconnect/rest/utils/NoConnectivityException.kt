package `in`.soltazo.partnerconnect.rest.utils

import java.io.IOException

/** Thrown for a call made while the device has no network. */
class NoConnectivityException : IOException("No internet connection")
