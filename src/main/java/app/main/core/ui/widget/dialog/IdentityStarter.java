package app.main.core.ui.widget.dialog;

/**
 * The identity-check prompt of the login screen.
 */
public class IdentityStarter {
}
