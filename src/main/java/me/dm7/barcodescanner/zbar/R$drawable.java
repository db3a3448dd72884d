/*
 * Holds one drawable resource id; the private constructor blocks instances.
 */
package me.dm7.barcodescanner.zbar;

public final class R$drawable {
    public static final int ic_launcher = 2131099753;

    private R$drawable() {
    }
}
