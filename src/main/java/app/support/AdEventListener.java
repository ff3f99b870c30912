/*
 * A single callback through which a caller asks for ads to be initialized.
 */
package app.support;

public interface AdEventListener {
    void initializeAds();
}
