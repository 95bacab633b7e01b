/*
 * GuestException subtype with an empty message and a protected no-argument constructor.
 */
package ru.talnotec.guest.core.exception

class LoadBrandException protected constructor(): GuestException("")
