/*
 * Adds a start operation on top of the c.b.r.b_2 contract.
 */
package scanner;

public interface ScannerFeature extends c.b.r.b_2 {
    void start();
}
