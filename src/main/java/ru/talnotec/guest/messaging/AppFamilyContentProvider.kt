/*
 * Shares one device identifier among installed apps of the same package family.
 * findFamilyIdentifier runs in the calling app and reads the APP_IDENTIFIER row from each sibling
 * app's provider. On the answering side, query returns the deviceId from device preferences, which
 * onCreate injects.
 */
package ru.talnotec.guest.messaging

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import javax.inject.Inject
import ru.talnotec.guest.GuestApp
import ru.talnotec.guest.core.storage.preference.PrefsContract
import ru.talnotec.util.cast

/** Discovers applications from the same family */
class AppFamilyContentProvider : ContentProvider() {
	companion object {
		@SuppressLint("NewApi")
		fun findFamilyIdentifier(context: Context): String? {
			val packages = context.packageManager
					.getInstalledApplications(PackageManager.GET_META_DATA)
			for (info in packages) {
				if (!info.packageName.startsWith("ru.talnotec.guest")
					|| info.packageName == "ru.talnotec.guest.taikazan") continue

				val identifier = queryIdentifier(context, info.packageName)
				if (identifier != null) return identifier
			}
			return null
		}

		private fun queryIdentifier(context: Context, packageName: String): String? {
			val uri = Uri.parse("content://$packageName.AppFamilyContentProvider/APP_IDENTIFIER")
			return try {
				// A missing provider gives a null cursor and so null. Only the first row's column
				// 0 is read, and a blank value counts as missing. Any exception, such as a denied
				// permission, also yields null, so the scan moves on to the next package.
				context.contentResolver.query(uri, null, null, null, null)?.use { c ->
					val id = if (c.moveToNext()) c.getString(0) else null
					if (id.isNullOrBlank()) null else id
				}
			} catch (_: Exception) {
				null
			}
		}

		private val identifierUri = Uri.parse("content://ru.talnotec.guest.taikazan.AppFamilyContentProvider/APP_IDENTIFIER")

		/**
		 * Only code 1 is routed. Any other URI gets NO_MATCH, so query throws
		 * UnsupportedOperationException and getType throws IllegalArgumentException.
		 */
		private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
			addURI("ru.talnotec.guest.taikazan.AppFamilyContentProvider", "APP_IDENTIFIER", 1)
		}
	}

	@Inject
	lateinit var devicePrefs: PrefsContract.Device

	override fun onCreate(): Boolean {
		// query reads devicePrefs, so it relies on this injection. When any link in this chain is
		// null, nothing is injected.
		context?.applicationContext?.cast<GuestApp>()?.appComponent?.inject(this)
		return true
	}

	override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
		when (uriMatcher.match(uri)) {
			1 -> {
				val cursor = MatrixCursor(arrayOf("id"))
				cursor.newRow().add(devicePrefs.deviceId)
				return cursor
			}

			else -> throw UnsupportedOperationException("Not yet implemented")
		}
	}

	override fun getType(uri: Uri): String = when (uriMatcher.match(uri)) {
		1 -> "vnd.android.cursor.item/ru.talnotec.guest.taikazan.AppFamilyContentProvider.APP_IDENTIFIER"
		else -> throw IllegalArgumentException("Unknown URI: $uri")
	}

	override fun insert(uri: Uri, values: ContentValues?): Uri =
			throw UnsupportedOperationException("Inserting data isn't supported")

	override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
			throw UnsupportedOperationException("Updating data isn't supported")

	override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
			throw UnsupportedOperationException("Deleting data isn't supported")
}
