/*
 * Accepts files whose extension, upper-cased in the root locale, appears in the shared extension
 * list. For example, photo.jpg and photo.JPG both pass, while photo.jpeg and files with no
 * extension do not.
 */
package app.fragments;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

public final class JpgFileFilter implements FileFilter {
    public final int type;

    public JpgFileFilter(int i) {
        this.type = i;
    }

    @Override // java.io.FileFilter
    public final boolean accept(File file) {
        switch (this.type) {
            case 0:
                String extension = FilesKt.getExtension(file);
                // Locale.ROOT keeps the upper-casing independent of the device language.
                Locale locale = Locale.ROOT;
                String upperCase = extension.toUpperCase(locale);
                return ArraysKt.contains(ImageExtensions.extensions, upperCase);
            default:
                String extension2 = FilesKt.getExtension(file);
                Locale locale2 = Locale.ROOT;
                String upperCase2 = extension2.toUpperCase(locale2);
                return ArraysKt.contains(ImageExtensions.extensions, upperCase2);
        }
    }
}
