/*
 * Reads and holds the navigation arguments for the camera image fragment. fromBundle checks that
 * root_directory is present and non-null and stores it in a map, and getRootDirectory reads it
 * back. Equality, hashing and the text form depend only on that one value.
 */
package app.fragments;

import android.os.Bundle;

import java.util.HashMap;

public final class LoadImageCameraFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static LoadImageCameraFragmentArgs fromBundle(Bundle bundle) {
        LoadImageCameraFragmentArgs result = new LoadImageCameraFragmentArgs();
        bundle.setClassLoader(LoadImageCameraFragmentArgs.class.getClassLoader());
        // A missing key and a key mapped to null fail with different messages, so callers can tell
        // which rule was broken.
        if (!bundle.containsKey("root_directory")) {
            throw new IllegalArgumentException("Required argument \"root_directory\" is missing and does not have an android:defaultValue");
        }
        String rootDirectory = bundle.getString("root_directory");
        if (rootDirectory == null) {
            throw new IllegalArgumentException("Argument \"root_directory\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("root_directory", rootDirectory);
        return result;
    }

    public final String getRootDirectory() {
        return (String) this.arguments.get("root_directory");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && LoadImageCameraFragmentArgs.class == obj.getClass()) {
            LoadImageCameraFragmentArgs that = (LoadImageCameraFragmentArgs) obj;
            // Key presence is compared first, so an instance built empty with new never equals one
            // filled from a bundle.
            if (this.arguments.containsKey("root_directory") == that.arguments.containsKey("root_directory")) {
                return getRootDirectory() == null ? that.getRootDirectory() == null : getRootDirectory().equals(that.getRootDirectory());
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Because fromBundle rejects null, the 0 branch applies only to an instance built empty,
        // which hashes to 31.
        return 31 + (getRootDirectory() != null ? getRootDirectory().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LoadImageCameraFragmentArgs{rootDirectory=" + getRootDirectory() + "}";
    }
}
