/*
 * A class with no fields or methods, so its instances carry no data and no behavior.
 */
package app.model.holder;

public class EmptyHolder {
    // 空占位
}
