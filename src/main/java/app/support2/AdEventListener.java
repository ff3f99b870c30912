package app.support2;

public interface AdEventListener {
    void initializeAds();
}
