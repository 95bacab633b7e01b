package ru.talnotec.guest;

public final class BuildConfig {

	public static final Long versionCode = 1533L;

	public static final String VERSION_NAME = "2.0.1.769";

	public static final Long CLIENT_ID = 1L;

}
