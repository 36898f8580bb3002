/*
 * Declares an empty interface with no members for the OneSignal network package.
 */
package vn.beldavex.tv365.db.source.network.onesignal

interface ApiOneSignal{
}
