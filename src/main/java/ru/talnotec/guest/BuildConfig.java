package ru.talnotec.guest;

public final class BuildConfig {

	public static final Long versionCode = 1533L;

}
