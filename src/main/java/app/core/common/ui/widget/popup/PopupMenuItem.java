/*
 * Immutable pair of a menu key and its title; both fields are final and are set only by the
 * constructor.
 */
package app.core.common.ui.widget.popup;

/**
 * An entry of a popup menu: its key, which the menu reports as the tapped row's id, and its title.
 */
public class PopupMenuItem {
    public final int key;
    public final String title;

    public PopupMenuItem(int key, String title) {
        this.key = key;
        this.title = title;
    }
}
