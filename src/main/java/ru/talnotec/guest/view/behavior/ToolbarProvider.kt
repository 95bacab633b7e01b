/*
 * Marker interface with no members; implementing it adds no behavior.
 */
package ru.talnotec.guest.view.behavior

interface ToolbarProvider {
}
