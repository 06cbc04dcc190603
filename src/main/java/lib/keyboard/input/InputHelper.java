/*
 * Serves both as the field's InputFilter, whose filter decides whether each edit stands, and as
 * the relay that InputBinder's watcher calls through notifyInput. notifyInput is package-private,
 * so only code in this package can fire the callback. Subclasses override getInputType and filter
 * together, and can use the activity kept here.
 */
package lib.keyboard.input;

import android.app.Activity;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;

/**
 * Keeps what is typed into a field valid, as the field's input filter, and tells its callback
 * after each change of the text. InputBinder attaches a helper to its field. This base accepts
 * any text; subclasses narrow it.
 */
public class InputHelper implements InputFilter {

    /** Hears each change of the bound field's text, after the helper has let it through. */
    public interface InputCallback {
        void onInput();
    }

    /** The screen the field is on. */
    protected final Activity activity;
    /**
     * Stays null until setInputCallback is called; until then, notifyInput does nothing.
     */
    private InputCallback inputCallback;

    public InputHelper(Activity activity) {
        this.activity = activity;
    }

    public void setInputCallback(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    /** The input type the bound field gets, which picks the system keyboard shown. */
    public int getInputType() {
        // Plain text class, which brings up the ordinary text keyboard.
        return InputType.TYPE_CLASS_TEXT;
    }

    /** Keeps every edit (null keeps the source as typed). */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }

    /** Called by InputBinder after the bound field's text has changed. */
    void notifyInput() {
        if (inputCallback != null) {
            inputCallback.onInput();
        }
    }
}
