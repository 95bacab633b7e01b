/*
 * Declares adding, updating and removing SpecificityObservable objects as three separate calls.
 */
package ru.talnotec.guest.view.adapter

import ru.talnotec.guest.presentation.model.SpecificityObservable

public interface GravityMonitor {
	fun addObservable(observable: SpecificityObservable)
	fun updateObservable(observable: SpecificityObservable)
	fun removeObservable(observable: SpecificityObservable)
}
