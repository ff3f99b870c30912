/*
 * Holds the upper-case file extensions that JpgFileFilter matches against; the list contains only
 * JPG.
 */
package app.fragments;

public abstract class ImageExtensions {
    public static final String[] extensions = {"JPG"};
}
