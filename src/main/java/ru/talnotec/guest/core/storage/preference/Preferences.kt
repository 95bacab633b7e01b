/*
 * Bundles the connection, device and session preference groups as PrefsContract, holding the UI
 * group privately.
 */
package ru.talnotec.guest.core.storage.preference

class Preferences(override val connection: PrefsContract.Connection, override val device: PrefsContract.Device,
                  override val session: PrefsContract.Session, private val ui: PrefsContract.Ui) : PrefsContract
