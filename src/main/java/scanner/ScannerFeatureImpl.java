/*
 * Delegates start and the support check c() to a ScannerImpl it owns.
 */
package scanner;

public class ScannerFeatureImpl implements ScannerFeature {

    private ScannerImpl impl = new ScannerImpl();

    @Override
    public void start() {
        impl.startScan();
    }

    @Override
    public boolean c() {
        return impl.isSupported();
    }
}
