package app.core.base;

/**
 * The app's constants and its logged-in session.
 */
public class AppConstants {

    public static String VERSION_NAME = "1.0.0";
}
