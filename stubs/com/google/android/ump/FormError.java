// Stands in for UMP's FormError.
package com.google.android.ump;

public class FormError {
    private String message;

    public String getMessage() {
        return message;
    }
}
