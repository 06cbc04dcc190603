/*
 * Wraps one mutable int, so every holder of the same instance reads the latest setValue through
 * getValue.
 */
package app.model.holder;

public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
