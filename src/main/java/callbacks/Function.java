package callbacks;

public interface Function {
    void onTranslated(String text);
}
