/*
 * Immutable pair of a library name and a version string, with value equality, a hash that mixes
 * both fields, and a readable string form.
 */
package app.versions;

public final class LibraryVersion {
  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // A null version fails fast at construction instead of later in equals or hashCode.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) o;
      return libraryName.equals(other.libraryName) && version.equals(other.version);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplying the name part before mixing in the version makes the order of the fields matter
    // in the hash.
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public final String toString() {
    // The helper appends the version and the closing brace, then builds the string.
    return com.google.android.gms.internal.clearcut.a_2.g(
        new StringBuilder("LibraryVersion{libraryName=").append(libraryName).append(", version="), version, "}");
  }
}
