package app.nativepath;

// Loads the native path library when the class is initialized
public abstract class PathNativeLoader {
    static {
        System.loadLibrary("androidx.graphics.path");
    }
}
